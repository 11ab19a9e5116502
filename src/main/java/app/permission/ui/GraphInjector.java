/*
 * Declares the one method that fills a GraphActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.GraphActivity;

public interface GraphInjector {
    void inject(GraphActivity activity);
}
