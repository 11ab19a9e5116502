/*
 * Declares the one method that fills a SelectServerActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectServerActivity;

public interface SelectServerInjector {
    void inject(SelectServerActivity activity);
}
