/*
 * Builds SplashActivity's collaborators from injected parts. Two setters wrap their argument: the
 * loader goes into a new FireBaseFetch and the ad manager into a new InterstitialSplashController,
 * so each call makes a fresh wrapper. The native-ad config is stored as passed.
 */
package app.permission.ui;

import app.ads.InterstitialAdManager;
import app.ads.SingleNativeRequestConfig;

import ads.RemoteConfigLoader;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SplashActivity;

public abstract class SplashFields {

    public static void setSplashHelper(SplashActivity activity,
                                       RemoteConfigLoader field) {
        activity.fireBaseFetch = new helpers.FireBaseFetch(field);
    }

    public static void setSplashConfig(SplashActivity activity,
                                       InterstitialAdManager field) {
        activity.interstitialSplashController = new ads.InterstitialSplashController(field);
    }

    public static void setSplashTracker(SplashActivity activity,
                                        SingleNativeRequestConfig field) {
        activity.mAddSingleNativeRequestConfig = field;
    }
}
