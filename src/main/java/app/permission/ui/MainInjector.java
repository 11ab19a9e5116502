/*
 * Declares the one method that fills a MainActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MainActivity;

public interface MainInjector {
    void inject(MainActivity activity);
}
