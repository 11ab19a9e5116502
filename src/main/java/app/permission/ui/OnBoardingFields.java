/*
 * One static setter puts an injected SingleNativeRequestConfig into OnBoardingActivity's
 * addSingleNativeRequestConfig field.
 */
package app.permission.ui;

import app.ads.SingleNativeRequestConfig;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.OnBoardingActivity;

public abstract class OnBoardingFields {

    public static void setOnBoardingHelper(OnBoardingActivity activity,
                                           SingleNativeRequestConfig field) {
        activity.addSingleNativeRequestConfig = field;
    }
}
