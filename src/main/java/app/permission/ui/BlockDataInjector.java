/*
 * Declares the one method that fills a BlockDataActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.BlockDataActivity;

public interface BlockDataInjector {
    void inject(BlockDataActivity activity);
}
