/*
 * Declares the one method that fills a SelectedLanguageActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectedLanguageActivity;

public interface SelectedLanguageInjector {
    void inject(SelectedLanguageActivity activity);
}
