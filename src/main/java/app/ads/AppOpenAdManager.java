package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.P_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass;

import app.prefs.AppPreferences;
import solrelia.InternetController;

import e7.Function0;

import f7.DefaultConstructorMarker;
import f7.Intrinsics;

import Q6.Unit;

import java.util.Date;

import s2.l_2;

/**
 * Lifecycle observer that keeps at most one app open ad, loads it under the connectivity, consent
 * and purchase gates, and shows it when the app is brought back.
 */
public final class AppOpenAdManager implements y_2 ,androidx.lifecycle.k_2 {

    /**
     * Static, so it is shared by every instance. It is set in e() and cleared only in b() of the
     * callbacks that showAppOpenAd attaches.
     */
    public static boolean adShowing;

    public static final AppOpenAdManagerCompanion Companion=new AppOpenAdManagerCompanion(null);

    public final InternetController internetController;

    public final AppPreferences sharePreference;

    public final ConsentManager consentManager;

    public final Handler handler;

    public AppClass appClass;

    public InjectableGraphActivity loadingDialog;

    /**
     * Acts as an in-flight guard. It is false from the start of a request until one of the two
     * load callbacks runs.
     */
    public boolean canLoadAd=true;

    public u2.a_2 appOpenAd;

    /**
     * Stays 0 until the first successful load, so a never-loaded manager counts as stale.
     */
    public long lastLoadTime;

    public static final class AppOpenAdManagerCompanion {

        public AppOpenAdManagerCompanion() {
        }

        public AppOpenAdManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The handler is bound to the main looper, so the delayed show in showAdInternal runs on the
     * UI thread.
     */
    public AppOpenAdManager(InternetController internetController,
                            AppPreferences sharePreference,
                            ConsentManager googleMobileAdsConsentManager) {
        this.internetController = internetController;
        this.sharePreference = sharePreference;
        this.consentManager = googleMobileAdsConsentManager;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These overrides only forward to the j_2 defaults. i(owner) is the one that adds behaviour.
     */
    @Override
    public void a(z_2 owner) {
        j_2.d(this, owner);
    }

    @Override
    public void b(z_2 owner) {
        j_2.a(this, owner);
    }

    @Override
    public void e(z_2 owner) {
        j_2.c(this, owner);
    }

    @Override
    public void f(z_2 owner) {
        j_2.f(this, owner);
    }

    @Override
    public void h(z_2 owner) {
        j_2.b(this, owner);
    }

    @Override
    public void i(z_2 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        j_2.e(this, owner);
        // appClass is set by init. Before init this hook does nothing beyond the forward.
        if (this.appClass != null) {
            // showIfEligible and loadAd both bail while this flag is set, so it is cleared first
            // to let this attempt show or load.
            AppSettings.INSTANCE.setInterstitialLoaded(false);
            tryShowOnStart();
        }
    }

    public final boolean isAdAvailable() {
        return this.appOpenAd != null && isAdFresh();
    }

    /**
     * Shows only when ads are enabled, an activity is current, the app is not purchased and the
     * logging flag is on. Any exception is swallowed so this hook never fails.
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
        // When no fresh ad is held, or one is already on screen, this starts a load instead.
        // loadAd re-checks its own gates.
        if (adShowing || !isAdAvailable()) {
            loadAd();
            return;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        // Either AppSettings flag blocks the show without triggering a load.
        if (appSettings.getInterstitialLoaded()) return;
        if (appSettings.getAdShowing()) return;
        AppClass appClass = this.appClass;
        if (appClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appClass");
            appClass = null;
        }
        Activity activity = appClass.getCurrentActivity();
        if (activity != null) {
            showAdInternal(activity, "Other", () -> returnUnit());
        }
    }

    /**
     * When z is false, this only attaches onDone through showAppOpenAd and does not present. When
     * no activity is current, onDone is not invoked.
     */
    public final void showAd(boolean z, String activeScreen, Function0<Unit> onDone) {
        Intrinsics.checkNotNullParameter(activeScreen, "fromScreen");
        Intrinsics.checkNotNullParameter(onDone, "callBack");
        if (!z) {
            showAppOpenAd(activeScreen, onDone);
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
        return new Date().getTime() - this.lastLoadTime < 14400000;
    }

    public final void showAdInternal(Activity activity, String fromScreen, Function0<Unit> callBack) {
        // With the banner flag on, a loading dialog is shown first and the ad follows 1000 ms
        // later. Without it, the ad goes out at once, or callBack runs if none is held.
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
                u2.a_2 ad = this.appOpenAd;
                if (ad != null) {
                    if (ad != null) {
                        ad.d(activity);
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                    return;
                }
                callBack.invoke();
                Unit unit2 = Unit.INSTANCE;
                return;
            }
        }
        u2.a_2 currentAd = this.appOpenAd;
        if (currentAd == null) {
            callBack.invoke();
        } else if (currentAd != null) {
            currentAd.d(activity);
        }
    }

    /**
     * callBack runs either here, when no ad is held, or later from the callbacks that
     * showAppOpenAd attaches before ad.d(activity).
     */
    public final void newDelayedRunnable(Activity activity, String fromScreen, Function0<Unit> callBack) {
        try {
            showLoadingDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.appOpenAd != null) {
            showAppOpenAd(fromScreen, callBack);
            u2.a_2 ad = this.appOpenAd;
            if (ad != null) {
                ad.d(activity);
            }
        } else {
            callBack.invoke();
        }
    }

    public final void showAppOpenAd(String fromScreen, final Function0<Unit> callBack) {
        u2.a_2 ad = this.appOpenAd;
        if (ad != null) {
            ad.c(new l_2() {
                @Override
                public void b() {
                    super.b();
                    // The used ad is dropped and both flags cleared before loadAd, so its
                    // isAdAvailable check passes and a replacement is requested. callBack runs
                    // last.
                    AppOpenAdManager.this.appOpenAd = null;
                    AppOpenAdManager.adShowing = false;
                    AppSettings.INSTANCE.setAdFailed(false);
                    AppOpenAdManager.this.loadAd();
                    callBack.invoke();
                }

                @Override
                public void c(s2.b_2 p0) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    super.c(p0);
                    // Only adFailed is cleared here. adShowing and appOpenAd are left as they
                    // were.
                    AppSettings.INSTANCE.setAdFailed(false);
                    callBack.invoke();
                }

                @Override
                public void a() {
                    super.a();
                }

                @Override
                public void d() {
                    super.d();
                }

                @Override
                public void e() {
                    super.e();
                    // While adFailed is true, InterstitialSingleController refuses to show, which
                    // keeps the two ad types from overlapping.
                    AppOpenAdManager.adShowing = true;
                    AppSettings.INSTANCE.setAdFailed(true);
                    AppOpenAdManager.this.dismissLoadingDialog();
                }
            });
        }
    }

    public final void createLoadingDialog(Activity activity) {
        try {
            // Any earlier dialog is dismissed before the reference is replaced, so no dialog is
            // left without a handle.
            showLoadingDialog(activity);
            InjectableGraphActivity injectableGraphActivity = new InjectableGraphActivity(activity);
            this.loadingDialog = injectableGraphActivity;
            injectableGraphActivity.show(activity);
        } catch (Exception e) {
        }
    }

    public final void showLoadingDialog(Activity activity) {
        try {
            InjectableGraphActivity dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss(activity);
            }
        } catch (Exception e) {
        }
    }

    public final void dismissLoadingDialog() {
        try {
            InjectableGraphActivity dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.hide();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before any show or load, since those paths read appClass. A failure to register the
     * observer is only printed.
     */
    public final void init(AppClass appClass) {
        Intrinsics.checkNotNullParameter(appClass, "appClass");
        this.appClass = appClass;
        try {
            P_2.i.a().getLifecycle().a(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAd() {
        // All six gates must pass. A fresh ad already held, no network, no consent, a purchase, a
        // pending interstitial or an in-flight request each make this a no-op.
        if (!isAdAvailable() && this.internetController.isConnected() && this.consentManager.canRequestAds() && !this.sharePreference.isAppPurchase() && !AppSettings.INSTANCE.getInterstitialLoaded() && this.canLoadAd) {
            // Cleared before the request, so repeat calls while it is pending do nothing.
            this.canLoadAd = false;
            u2.a_2.a_3 loadCallback = new u2.a_2.a_3() {
                @Override
                public void a(s2.m_2 loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.a(loadAdError);
                    AppOpenAdManager.this.canLoadAd = true;
                    AppOpenAdManager.this.appOpenAd= null;
                }

                @Override
                public void b(Object o) {
                    d((u2.a_2) o);
                }

                public void d(u2.a_2 ad) {
                    Intrinsics.checkNotNullParameter(ad, "appOpenAd");
                    super.b(ad);
                    AppOpenAdManager.this.canLoadAd = true;
                    AppOpenAdManager.this.appOpenAd = ad;
                    // Attaches this manager's callbacks to the new ad without presenting it.
                    // lastLoadTime is stamped right after, which starts the freshness window.
                    AppOpenAdManager.this.showAd(false, "Other", () -> returnUnit());
                    AppOpenAdManager.this.lastLoadTime = new Date().getTime();
                }
            };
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
            u2.a_2.b(appClass, context.getString(app.provider.R.string.google_ads_open), new s2.g_2.a_2().g(), loadCallback);
        }
    }

    public static final Unit returnUnit() {
        return Unit.INSTANCE;
    }
}
