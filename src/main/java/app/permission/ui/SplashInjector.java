/*
 * Declares the one method that fills a SplashActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);
}
