/*
 * Loads and shows one interstitial at a time for one ad key and reports the outcome to an
 * AdCloseListener. showIfAllowed applies a skip counter, then either shows a held ad through
 * showOrLoad and showLoadedAd or calls loadInterstitial, which shows a loading dialog, posts a
 * timeout on the main handler and shows the ad if it arrives while still pending. canLoad,
 * isPendingShow and the stored adCloseListener are shared by these paths and the ad callbacks, and
 * refusals and failures reach a non-null listener as onAdClosed(false). The OVER_ALL_COUNTER
 * preference is shared by every controller instance and reset to zero on each show.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import analytics.Analytics;
import app.prefs.AppPreferences;
import solrelia.InternetController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialSingleController {

    /**
     * Listener for the ad being shown; the full screen callbacks and showLoadedAd read this field,
     * and showIfAllowed and showOrLoad overwrite it before a show.
     */
    public AdCloseListener adCloseListener;

    public final AppPreferences sharePreference;

    public final InternetController internetConnection;

    public final ConsentManager consentManager;

    public final Handler handler;

    /**
     * canLoad is false while a load is outstanding; isPendingShow is true from the loading dialog
     * until the ad arrives, fails or times out; isShowing, when true, blocks every show path.
     */
    public boolean canLoad=true,isShowing,isPendingShow;

    /**
     * Dropped as soon as the ad is shown, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;

    public int adIndex;

    /**
     * adIndex is wrapped to 0 before use and incremented after, so with these two ids the loads
     * use index 0, 1, 0, 1 in turn.
     */
    public int[] adUnitIds= {app.provider.R.string.google_ads_intr_un,app.provider.R.string.google_ads_intr};

    public InjectableGraphActivity loadingDialog;

    public String adKey = "";

    public InterstitialSingleController(AppPreferences myPref, InternetController internetConnection, ConsentManager googleMobileAdsConsentManager) {
        Intrinsics.checkNotNullParameter(myPref, "myPref");
        Intrinsics.checkNotNullParameter(internetConnection, "internetConnection");
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
        this.sharePreference = myPref;
        this.internetConnection = internetConnection;
        this.consentManager = googleMobileAdsConsentManager;
        // Main-looper handler that carries only the load timeout.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final int getCounter(String key) {
        return this.sharePreference.getInt(key);
    }

    public final void dismissLoadingDialog(Activity activity) {
        try {
            InjectableGraphActivity dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss(activity);
            }
        } catch (Exception e) {
        }
    }

    public final void loadInterstitial(final Activity activity, final boolean enabled, final AdCloseListener adCloseListener, final String adEvent, final boolean preloadOnly) {
        // A held ad makes this report false and return, so showing a held ad goes through
        // showOrLoad instead.
        if (this.interstitialAd != null) {
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
            }
            return;
        }
        // Built once per call so the same lambda is posted as the timeout and passed to
        // removeCallbacks.
        final Function0<Unit> onTimeout = () -> onLoadTimeout(activity, adCloseListener);
        final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                handleAdLoaded(ad);
            }

            public void handleAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "p0");
                super.onAdLoaded(ad);
                // The ad is stored even when no show is pending, so a request that timed out still
                // leaves an ad for the next call.
                interstitialAd = ad;
                canLoad = true;
                // Only a pending request that is not a preload shows the ad here.
                if (!preloadOnly && isPendingShow) {
                    removeCallbacks(onTimeout);
                    showOrLoad(activity, enabled, adCloseListener, adEvent);
                    dismissLoadingDialog(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                canLoad = true;
                // For a preload, or after the timeout has already reported, only canLoad is
                // restored.
                if (!preloadOnly && isPendingShow) {
                    removeCallbacks(onTimeout);
                    dismissLoadingDialog(activity);
                    if (adCloseListener != null) {
                        AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                    }
                }
            }
        };
        try {
            // Purchase, no network, enabled false or missing consent end the request before any
            // dialog appears.
            if (this.sharePreference.isAppPurchase() || !this.internetConnection.isConnected() || !enabled || !this.consentManager.canRequestAds()) {
                if (adCloseListener != null) {
                    AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                    return;
                }
                return;
            }
            // Clears a dialog left from an earlier request before this one proceeds.
            dismissLoadingDialog(activity);
            // A load already in flight makes this request be declined, not queued.
            if (!this.canLoad) {
                if (adCloseListener != null) {
                    AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                    return;
                }
                return;
            }
            // A preload shows no dialog and posts no timeout.
            if (!preloadOnly) {
                InjectableGraphActivity injectableGraphActivity = new InjectableGraphActivity(activity);
                this.loadingDialog = injectableGraphActivity;
                injectableGraphActivity.show(activity);
                this.isPendingShow = true;
                // Whichever of timeout, load success or load failure comes first clears
                // isPendingShow, so the other two then skip the listener.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        onTimeout.invoke();
                    }
                }, AppSettings.INSTANCE.getAdRefreshMs());
            }
            this.canLoad = false;
            // Cycle through the configured ad unit ids on each load
            int i = this.adIndex;
            if (i >= this.adUnitIds.length) {
                this.adIndex = 0;
            }
            InterstitialAd.load(activity, activity.getString(this.adUnitIds[this.adIndex]), new AdRequest.Builder().build(), loadCallback);
            // Example: adIndex 2 with two ids is reset to 0, id 0 is used, and adIndex becomes 1.
            this.adIndex++;
        } catch (Exception e) {
            // Undoes the pending state so onLoadTimeout does nothing, and restores canLoad so a
            // later request can run.
            if (this.isPendingShow) {
                removeCallbacks(onTimeout);
            }
            dismissLoadingDialog(activity);
            this.canLoad = true;
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
            }
        }
    }

    public final void showOrLoad(Activity activity, boolean enabled, AdCloseListener adCloseListener, String adEvent) {
        // Callbacks are attached before the checks, so they are in place even when the show is
        // refused.
        attachFullScreenCallback(adEvent, activity);
        // AppSettings adFailed is true while an app open ad is on screen, which refuses the show
        // here.
        if (this.sharePreference.isAppPurchase() || !enabled || this.isShowing || AppSettings.INSTANCE.getAdFailed()) {
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                return;
            }
            return;
        }
        if (this.interstitialAd != null) {
            this.adCloseListener = adCloseListener;
            showLoadedAd(activity);
        } else if (adCloseListener != null) {
            AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
        }
    }

    public final Unit onLoadTimeout(Activity activity, AdCloseListener adCloseListener) {
        // Acts only while a show is still pending, so it is a no-op once load callbacks or
        // removeCallbacks have cleared isPendingShow; the ad request itself keeps running and a
        // late ad is still stored.
        if (this.isPendingShow) {
            this.isPendingShow = false;
            dismissLoadingDialog(activity);
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
            }
        }
        return Unit.INSTANCE;
    }

    public final void reset() {
        // Drops the held ad and allows a new load without touching isPendingShow or the handler.
        try {
            this.interstitialAd = null;
            this.canLoad = true;
        } catch (Exception e) {
        }
    }

    public final void showIfAllowed(Activity activity, boolean enabled, AdCloseListener adCloseListener, String key, long limit, String adEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        // The throttle uses the fixed OVER_ALL_COUNTER preference, so all controllers share one
        // count; a stored -1 skips the throttle.
        int counter = getCounter("OVER_ALL_COUNTER");
        if (this.sharePreference.isAppPurchase() || !enabled || !this.consentManager.canRequestAds() || this.isShowing || AppSettings.INSTANCE.getAdFailed()) {
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                return;
            }
            return;
        }
        // While the shared counter is below the limit, skip the ad and count the attempt
        if (counter != -1 && counter < limit) {
            // Example with limit 3: a stored 1 becomes 2 and no ad is shown; a stored 3 fails the
            // check, the ad is shown or loaded, and showLoadedAd stores 0 so the count restarts.
            int i = counter + 1;
            if (i >= limit) {
                if (adCloseListener != null) {
                    AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
                }
                saveCounter("OVER_ALL_COUNTER", i);
                return;
            }
            if (adCloseListener != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener, false, 1, null);
            }
            saveCounter("OVER_ALL_COUNTER", i);
            return;
        }
        // The listener is stored for the callbacks in attachFullScreenCallback and for showLoadedAd.
        this.adCloseListener = adCloseListener;
        if (this.interstitialAd != null) {
            showOrLoad(activity, enabled, adCloseListener, adEvent);
        } else {
            // enabled is forced true and preloadOnly false, so the ad is shown if it arrives
            // before the timeout.
            loadInterstitial(activity, true, adCloseListener, adEvent, false);
        }
    }

    public final void saveCounter(String key, int value) {
        this.sharePreference.putInt(key, value);
    }

    /**
     * The handlers read the adCloseListener field when they fire, not at attach time, so a later
     * showIfAllowed changes who is told.
     */
    public final void attachFullScreenCallback(final String adEvent, final Activity activity) {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal reports true and stamps the show time. A failed show reports false.
                    // The ad reference was already dropped when it was shown.
                    super.onAdDismissedFullScreenContent();
                    dismissLoadingDialog(activity);
                    AppSettings.INSTANCE.setDebugMode(false);
                    interstitialAd = null;
                    AdCloseListener adCloseListener2 = adCloseListener;
                    if (adCloseListener2 != null) {
                        adCloseListener2.onAdClosed(true);
                    }
                    AdSessionState.recordShowTime();
                    logEvent(adEvent + "_Intr_Close");
                    if (Intrinsics.areEqual(adEvent, "Setting_back")) {
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Event names are adEvent plus a suffix, e.g. "Home" gives "Home_Intr_Click".
                    logEvent(adEvent + "_Intr_Click");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "p0");
                    super.onAdFailedToShowFullScreenContent(adError);
                    dismissLoadingDialog(activity);
                    interstitialAd = null;
                    AppSettings.INSTANCE.setDebugMode(false);
                    AdCloseListener adCloseListener2 = adCloseListener;
                    if (adCloseListener2 != null) {
                        AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener2, false, 1, null);
                    }
                    logEvent(adEvent + "_Intr_Show_Failed");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    logEvent(adEvent + "_Intr_Impr");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // debugMode stays true while the interstitial is on screen; dismissal and a
                    // failed show both set it back to false.
                    AppSettings.INSTANCE.setDebugMode(true);
                    interstitialAd = null;
                    logEvent(adEvent + "_Intr_Show");
                }

            });
        }
    }

    public final void logEvent(String event) {
        Analytics.INSTANCE.logEvent(event);
    }

    // Removes the pending timeout; this handler posts nothing else
    public final void removeCallbacks(final Function0<Unit> callback) {
        // Clearing isPendingShow here also makes any later onLoadTimeout call a no-op.
        this.isPendingShow = false;
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads the listener from the field, so callers store it first as showIfAllowed and showOrLoad
     * do.
     */
    public final void showLoadedAd(Activity activity) {
        try {
            if (this.interstitialAd == null || this.isShowing || AppSettings.INSTANCE.getAdFailed()) {
                AdCloseListener adCloseListener2 = this.adCloseListener;
                if (adCloseListener2 != null) {
                    AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener2, false, 1, null);
                    return;
                }
                return;
            }
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.show(activity);
            }
            // Reset right after show is requested, before its outcome is known, so a failed show
            // also restarts the throttle count.
            saveCounter("OVER_ALL_COUNTER", 0);
        } catch (Exception e) {
            AdCloseListener adCloseListener3 = this.adCloseListener;
            if (adCloseListener3 != null) {
                AdCloseListener.AdCloseListenerDefaults.onAdClosedWithDefaults(adCloseListener3, false, 1, null);
            }
        }
    }
}
