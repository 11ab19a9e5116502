/*
 * Static helpers that each store one collaborator into a field of a given BaseActivity, so callers
 * outside the activity can fill it in. Each one writes the field directly, with no null check, so
 * passing null clears that field. Nothing here orders the calls.
 */
package app.activity;

import app.ads.BillingManager;
import app.ads.ConsentManager;
import app.ads.InterstitialSplashLoader;
import app.ads2.AdLoader;
import app.ads2.BannerAdController;
import app.prefs.AppPreferences;

import solrelia.InternetController;

public abstract class AdFieldSetters {
    /**
     * Method names and target fields differ, for example this one fills bannerAdController. Match
     * a setter to its field by parameter type, not by name.
     */
    public static void setAdLoader(BaseActivity activity, AdLoader adLoader) {
        activity.bannerAdController = adLoader;
    }

    public static void setAdShower(BaseActivity activity, BannerAdController controller) {
        activity.bannerAdHighEcpmController = controller;
    }

    public static void setAdEventListener(BaseActivity activity, ConsentManager consentManager) {
        activity.googleMobileAdsConsentManager = consentManager;
    }

    public static void setAdRequester(BaseActivity activity, InterstitialSplashLoader loader) {
        activity.interController = loader;
    }

    public static void setAdTracker(BaseActivity activity, InternetController internetController) {
        activity.internetConnection = internetController;
    }

    public static void setAdConfig(BaseActivity activity, BillingManager billingManager) {
        activity.productsPurchaseHelper = billingManager;
    }

    public static void setAdCallback(BaseActivity activity, app.prefs.AppPreferences preferences) {
        activity.sharePreference = preferences;
    }
}
