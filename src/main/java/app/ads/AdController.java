package app.ads;

import analytics.Analytics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Builds analytics event names from the screen name and ad type. The shared AdEventListener
 * forwards load, impression and failure events to the optional listener.
 */
public final class AdController {
    public String fromScreen = "";
    public String adType = "";
    public final AdEventListener adListener = new AdEventListener();
    public InjectableBlockDataActivity listener;

    /**
     * This is an inner class, so each callback reads the controller's fromScreen and adType at the
     * moment it fires. Changing either after logShowEvent changes the later Impr and Click event names.
     */
    public final class AdEventListener extends AdListener {
        public AdEventListener() {
        }

        @Override
        public void onAdImpression() {
            // The superclass handler runs before the listener and the analytics call.
            super.onAdImpression();
            InjectableBlockDataActivity listener = AdController.this.listener;
            if (listener != null) {
                listener.onAdImpression();
            }
            // fromScreen is empty until logShowEvent gets a non-empty name, so impressions before that
            // point produce no event.
            if (AdController.this.fromScreen.length() > 0) {
                Analytics.instance.logEvent(AdController.this.fromScreen + "_" + AdController.this.adType + "_Impr");
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            InjectableBlockDataActivity listener = AdController.this.listener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            InjectableBlockDataActivity listener = AdController.this.listener;
            if (listener != null) {
                listener.onAdFailedToLoad(loadAdError);
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (AdController.this.fromScreen.length() > 0) {
                Analytics.instance.logEvent(AdController.this.fromScreen + "_" + AdController.this.adType + "_Click");
            }
        }
    }

    /**
     * getAdListener returns the same instance on every call, so every ad wired to this controller
     * reports to one listener.
     */
    public final AdListener getAdListener() {
        return this.adListener;
    }

    /**
     * A null value is allowed; every callback checks for null before using the listener.
     */
    public final void setListener(InjectableBlockDataActivity injectableBlockDataActivity) {
        this.listener = injectableBlockDataActivity;
    }

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * Call setAdType first, because the Show event uses the current adType. For example,
     * logShowEvent("Home") with adType "Banner" logs "Home_Banner_Show". With adType still "" it logs
     * "Home__Show".
     */
    public final void logShowEvent(String screenName) {
        this.fromScreen = screenName;
        // Event names use underscores in place of spaces.
        if (screenName.contains(" ")) {
            this.fromScreen = screenName.replace(" ", "_");
        }
        // The check uses the argument, so an empty name logs nothing and leaves fromScreen empty.
        if (screenName.length() > 0) {
            Analytics.instance.logEvent(this.fromScreen + "_" + this.adType + "_Show");
        }
    }
}
