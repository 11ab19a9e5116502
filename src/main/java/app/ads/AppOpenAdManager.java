/*
 * Loads and shows app open ads when the whole process comes to the foreground. init stores the
 * application and registers this object on the process lifecycle, so each onStart runs
 * tryShowOnStart, which goes through tryShow and showIfEligible to either show the held ad over
 * the current activity or request one with loadAd. A loaded ad lives in appOpenAd with its load
 * time, and the full screen callbacks clear it on dismissal or failed show and start the next load
 * at once. canLoadAd keeps one load in flight at a time, and the static adShowing together with
 * AppSettings flags block a show while another ad is marked active.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass;

import app.prefs.AppPreferences;
import solrelia.InternetController;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager implements LifecycleObserver, DefaultLifecycleObserver {

    /**
     * Static, so it is shared by every instance. It is set when the ad shows and cleared only on its dismissal, in the
     * callbacks that attachFullScreenCallback attaches.
     */
    public static boolean adShowing;

    public static final AppOpenAdManagerCompanion Companion=new AppOpenAdManagerCompanion(null);

    public final InternetController internetController;

    public final AppPreferences sharePreference;

    public final ConsentManager consentManager;

    public final Handler handler;

    /**
     * Set by init; every read below throws throwUninitializedPropertyAccessException while it is
     * null, so init must run before any show or load.
     */
    public AppClass appClass;

    /**
     * Dialog shown for one second before a delayed show; createLoadingDialog replaces it each
     * time.
     */
    public InjectableGraphActivity loadingDialog;

    /**
     * False while a load request is outstanding; both load callbacks set it back to true.
     */
    public boolean canLoadAd=true;

    /**
     * The loaded ad, or null when none is held; cleared on load failure, on dismissal and on a
     * failed show.
     */
    public AppOpenAd appOpenAd;

    /**
     * Epoch milliseconds of the last successful load, read by isAdFresh.
     */
    public long lastLoadTime;

    public static final class AppOpenAdManagerCompanion {

        public AppOpenAdManagerCompanion() {
        }

        public AppOpenAdManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AppOpenAdManager(InternetController internetController,
                            AppPreferences sharePreference,
                            ConsentManager googleMobileAdsConsentManager) {
        this.internetController = internetController;
        this.sharePreference = sharePreference;
        this.consentManager = googleMobileAdsConsentManager;
        // Main-looper handler, so the delayed show in showAdInternal runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These overrides only forward to the DefaultLifecycleObserver defaults. onStart is the one that adds behaviour.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // Nothing happens until init has stored appClass; interstitialLoaded is cleared on each
        // foregrounding so the check in showIfEligible starts from false.
        if (this.appClass != null) {
            AppSettings.INSTANCE.setInterstitialLoaded(false);
            tryShowOnStart();
        }
    }

    /**
     * True only for an ad that is held and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        return this.appOpenAd != null && isAdFresh();
    }

    /**
     * A show is tried only when ads are enabled, an activity is current, the user has not
     * purchased and AppSettings logging is enabled; any exception, including the uninitialized
     * appClass one, is swallowed.
     */
    public final void tryShowOnStart() {
        AppSettings appSettings;
        try {
            appSettings = AppSettings.INSTANCE;
            if (appSettings.getAdsEnabled()) {
                AppClass appClass = this.appClass;
                if (appClass == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appClass");
                    appClass = null;
                }
                if (appClass.getCurrentActivity() != null && !this.sharePreference.isAppPurchase()) {
                    if (appSettings.getLoggingEnabled()) tryShow();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void tryShow() {
        try {
            showIfEligible();
        } catch (Exception e) {
        }
    }

    public final void showIfEligible() {
        // When an ad is already on screen or no usable ad is held, this requests one instead of
        // showing; loadAd returns early by itself if a fresh ad exists or a load is running.
        if (adShowing || !isAdAvailable()) {
            loadAd();
            return;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        // Either AppSettings flag suppresses the show without starting a load.
        if (appSettings.getInterstitialLoaded()) return;
        if (appSettings.getAdShowing()) return;
        AppClass appClass = this.appClass;
        if (appClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appClass");
            appClass = null;
        }
        Activity activity = appClass.getCurrentActivity();
        if (activity != null) {
            // The callback here does nothing, so no caller waits on this ad's outcome.
            showAdInternal(activity, "Other", () -> returnUnit());
        }
    }

    /**
     * When z is false, this only attaches onDone through attachFullScreenCallback and does not present. When
     * no activity is current, onDone is not invoked.
     */
    public final void showAd(boolean z, String activeScreen, Function0<Unit> onDone) {
        Intrinsics.checkNotNullParameter(activeScreen, "fromScreen");
        Intrinsics.checkNotNullParameter(onDone, "callBack");
        if (!z) {
            attachFullScreenCallback(activeScreen, onDone);
            return;
        }
        AppClass appClass = this.appClass;
        if (appClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appClass");
            appClass = null;
        }
        Activity activity = appClass.getCurrentActivity();
        if (activity != null) {
            showAdInternal(activity, activeScreen, onDone);
        }
    }

    // A loaded app open ad is used for at most four hours
    public final boolean isAdFresh() {
        // 14400000 ms is 4 × 60 × 60 × 1000. Before any load lastLoadTime is 0, so the difference
        // is the full epoch time and this returns false.
        return new Date().getTime() - this.lastLoadTime < 14400000;
    }

    /**
     * With the banner flag on, a loading dialog is shown and the real show runs one second later
     * in newDelayedRunnable; if posting throws, the ad is shown at once instead. With the flag off
     * it is shown immediately. On every path callBack runs directly only when no ad is held.
     */
    public final void showAdInternal(Activity activity, String fromScreen, Function0<Unit> callBack) {
        if (AppSettings.INSTANCE.getBannerEnabled()) {
            try {
                createLoadingDialog(activity);
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        newDelayedRunnable(activity, fromScreen, callBack);
                    }
                }, 1000L);
                return;
            } catch (Exception e) {
                AppOpenAd ad = this.appOpenAd;
                if (ad != null) {
                    attachFullScreenCallback(fromScreen, callBack);
                    ad.show(activity);
                    return;
                }
                callBack.invoke();
                return;
            }
        }
        AppOpenAd currentAd = this.appOpenAd;
        if (currentAd == null) {
            callBack.invoke();
        } else {
            attachFullScreenCallback(fromScreen, callBack);
            currentAd.show(activity);
        }
    }

    /**
     * callBack runs either here, when no ad is held, or later from the callbacks that
     * attachFullScreenCallback attaches before ad.show(activity).
     */
    public final void newDelayedRunnable(Activity activity, String fromScreen, Function0<Unit> callBack) {
        try {
            // The dialog is dismissed before the show so it is not left behind the ad.
            dismissLoadingDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // appOpenAd is read again here because the one second delay gives callbacks time to clear
        // it.
        if (this.appOpenAd != null) {
            attachFullScreenCallback(fromScreen, callBack);
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                ad.show(activity);
            }
        } else {
            callBack.invoke();
        }
    }

    /**
     * Replaces any callback set earlier on the held ad, so the latest callBack wins; with no ad
     * held this does nothing and callBack is never run.
     */
    public final void attachFullScreenCallback(String fromScreen, final Function0<Unit> callBack) {
        AppOpenAd ad = this.appOpenAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // appOpenAd is cleared before loadAd so isAdAvailable is false and loadAd
                    // really requests a replacement; callBack runs last, after that request has
                    // started.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.adShowing = false;
                    AppSettings.INSTANCE.setAdFailed(false);
                    AppOpenAdManager.this.loadAd();
                    callBack.invoke();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "p0");
                    super.onAdFailedToShowFullScreenContent(adError);
                    // The unusable ad is dropped and adFailed cleared, then a replacement is
                    // requested. adShowing is left as it was.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppSettings.INSTANCE.setAdFailed(false);
                    AppOpenAdManager.this.loadAd();
                    callBack.invoke();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Setting adFailed true makes InterstitialSingleController refuse interstitial
                    // shows until this ad is dismissed or fails.
                    AppOpenAdManager.adShowing = true;
                    AppSettings.INSTANCE.setAdFailed(true);
                    // The dialog is hidden, not dismissed, once the ad covers the screen.
                    AppOpenAdManager.this.hideLoadingDialog();
                }
            });
        }
    }

    public final void createLoadingDialog(Activity activity) {
        try {
            // Any earlier dialog is dismissed first, so only the newest one stays referenced;
            // failures are swallowed.
            dismissLoadingDialog(activity);
            InjectableGraphActivity injectableGraphActivity = new InjectableGraphActivity(activity);
            this.loadingDialog = injectableGraphActivity;
            injectableGraphActivity.show(activity);
        } catch (Exception e) {
        }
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

    public final void hideLoadingDialog() {
        try {
            InjectableGraphActivity dialog = this.loadingDialog;
            if (dialog != null) {
                // hide keeps the dialog referenced, so the next createLoadingDialog can still
                // dismiss it.
                dialog.hide();
            }
        } catch (Exception e) {
        }
    }

    public final void init(AppClass appClass) {
        Intrinsics.checkNotNullParameter(appClass, "appClass");
        this.appClass = appClass;
        try {
            // Registering on ProcessLifecycleOwner makes onStart fire when the app as a whole
            // comes to the foreground, not for each activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAd() {
        // A request starts only when no fresh ad is held, the network is up, consent allows
        // requests, the user has not purchased, no interstitial is flagged as loaded and no other
        // load is in flight.
        if (!isAdAvailable() && this.internetController.isConnected() && this.consentManager.canRequestAds() && !this.sharePreference.isAppPurchase() && !AppSettings.INSTANCE.getInterstitialLoaded() && this.canLoadAd) {
            // Cleared before the request so a second loadAd during the load does nothing.
            this.canLoadAd = false;
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.onAdFailedToLoad(loadAdError);
                    AppOpenAdManager.this.canLoadAd = true;
                    AppOpenAdManager.this.appOpenAd= null;
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    handleAdLoaded(ad);
                }

                public void handleAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "appOpenAd");
                    super.onAdLoaded(ad);
                    AppOpenAdManager.this.canLoadAd = true;
                    AppOpenAdManager.this.appOpenAd = ad;
                    // showAd with false only installs the dismissal and failure handlers, so an ad
                    // shown later by any path resets state and reloads when it closes.
                    AppOpenAdManager.this.showAd(false, "Other", () -> returnUnit());
                    // Stamped after the ad is stored, so the four-hour freshness window counts
                    // from this moment.
                    AppOpenAdManager.this.lastLoadTime = new Date().getTime();
                }
            };
            // appClass is read twice, as the load context and as the Context that resolves the ad
            // unit string resource; both reads throw while it is null.
            AppClass appClass = this.appClass;
            Context context = null;
            if (appClass == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appClass");
                appClass = null;
            }
            AppClass appClass2 = this.appClass;
            if (appClass2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appClass");
            } else {
                context = appClass2;
            }
            AppOpenAd.load(appClass, context.getString(app.provider.R.string.google_ads_open), new AdRequest.Builder().build(), loadCallback);
        }
    }

    /**
     * Shared no-op body for callbacks that need no follow-up.
     */
    public static final Unit returnUnit() {
        return Unit.INSTANCE;
    }
}
