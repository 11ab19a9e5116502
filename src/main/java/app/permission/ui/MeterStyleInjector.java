/*
 * Declares the one method that fills a MeterStyleActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MeterStyleActivity;

public interface MeterStyleInjector {
    void inject(MeterStyleActivity activity);
}
