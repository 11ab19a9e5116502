/*
 * Declares the one method that fills an OnBoardingActivity's injected fields.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.OnBoardingActivity;

public interface OnBoardingInjector {
    void inject(OnBoardingActivity activity);
}
