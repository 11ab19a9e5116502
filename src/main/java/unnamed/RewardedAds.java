package unnamed;

import N2.b_2;
import N2.c_2;
import N2.d_2;

import app.ads.AdCloseListener;
import app.ads.AppSettings;
import app.ads.ConsentManager;
import ads.InterstitialHelper;

import android.app.Activity;

import analytics.Analytics;

import app.prefs.AppPreferences;

import f7.Intrinsics;
import f7.ObjectRef;

import solrelia.InternetController;

import s2.g_2;
import s2.l_2;
import s2.m_2;
import s2.q_2;

/**
 * Process-wide holder for one loaded ad and the current request's listener. All state is static,
 * so every request shares it.
 */
public final class RewardedAds {
    public final static RewardedAds INSTANCE = new RewardedAds();
    public static c_2 interstitialAd;
    /**
     * Blocks a second load while one is pending. It is cleared before a load and set again by
     * showAd and by both load callbacks.
     */
    public static boolean canLoad = true;
    /**
     * Starts false for each request and turns true only when initListener receives a reward. The
     * close callback reports this value.
     */
    public static boolean adShown = false;
    public static AdCloseListener dismissListener;
    public final static RewardedCallback callback = new RewardedCallback();
    public final static q_2 initListener = (q_2) reward -> onRewardEarned(reward);

    public static final AdCloseListener getDismissListener() {
        return dismissListener;
    }

    public static final boolean isAdShown() {
        return adShown;
    }

    public static final c_2 getInterstitialAd() {
        return interstitialAd;
    }

    public static final void setCanLoad(boolean canLoad) {
        RewardedAds.canLoad = canLoad;
    }

    public static final RewardedCallback getCallback() {
        return callback;
    }

    public static final q_2 getInitListener() {
        return initListener;
    }

    public static final void onRewardEarned(b_2 it) {
        Intrinsics.e(it, "it");
        adShown = true;
    }

    /**
     * Acts only when isOffline is true and no purchase is recorded; otherwise the listener gets
     * true at once. Exceptions caught by the outer handler end the request without calling the
     * listener.
     */
    public final void loadRewardedAd(Activity activity, boolean isOffline,
                                     AppPreferences mySharePreference,
                                     InternetController internetController,
                                     ConsentManager consentManager,
                                     int admob_ad_unit_id,
                                     AdCloseListener interstitialDismissListener) {
        Intrinsics.e(activity, "activity");
        Intrinsics.e(mySharePreference, "mySharePreference");
        Intrinsics.e(internetController, "internetController");
        Intrinsics.e(consentManager, "consentManager");
        Intrinsics.e(interstitialDismissListener, "interstitialDismissListener");
        try {
            // Reset per request so a reward from an earlier ad is not reported for this one.
            adShown = false;
            dismissListener = interstitialDismissListener;

            if (isOffline && !mySharePreference.isAppPurchase()) {
                // A cached ad is shown directly and no new load starts. Its callbacks report to
                // the listener later.
                if (getInterstitialAd() != null) {
                    if (getInterstitialAd() != null) {
                        c_2 interstitialAd2 = getInterstitialAd();
                        interstitialAd2.d(activity, getInitListener());
                    }
                } else {
                    // Without a free load slot, network or consent, the listener gets false and
                    // nothing loads.
                    if (!canLoad || !internetController.isOnline() || !consentManager.canRequestAds()) {
                        interstitialDismissListener.onCompletionChanged(false);
                        return;
                    }

                    canLoad = false;
                    ObjectRef holder = new ObjectRef();

                    // If the helper cannot be built, holder stays null and later show steps skip
                    // it.
                    try {
                        InterstitialHelper interstitialHelper = new InterstitialHelper(activity);
                        interstitialHelper.load(activity);
                        holder.element = interstitialHelper;
                    } catch (Exception ignored) {
                    }

                    try {
                        c_2.b(activity,
                                activity.getString(admob_ad_unit_id),
                                new g_2.a_2().g(),
                                new RewardedLoadCallback(activity, holder));
                    } catch (Exception | NoClassDefFoundError | OutOfMemoryError ping) {
                        // If starting the load throws, fall back at once. showAd also frees the
                        // load slot and reports false.
                        try {
                            showAd((InterstitialHelper) holder.element, activity);
                        } catch (Exception | NoClassDefFoundError ignored) {
                        }
                    }
                }
            } else
                interstitialDismissListener.onCompletionChanged(true);
        } catch (Exception | NoClassDefFoundError ignored) {
        }
    }

    /**
     * Frees the load slot, shows the helper when present, and always reports false, since no
     * reward is credited here.
     */
    public final void showAd(InterstitialHelper interstitialAd, Activity activity) {
        canLoad = true;

        if (interstitialAd != null)
            interstitialAd.show(activity);

        if (getDismissListener() != null) {
            AdCloseListener dismissListener = getDismissListener();
            dismissListener.onCompletionChanged(false);
        }
    }

    public static final class RewardedCallback extends l_2 {
        @Override
        public void a() {
            super.a();
            String string = "REWARDED_VIDEO_AD_CLICKED";
            Analytics.INSTANCE.logEvent(string);
        }

        /**
         * Reports whether a reward arrived before this call, then drops the ad so the next request
         * loads a fresh one.
         */
        @Override
        public void b() {
            super.b();
            // Debug mode is set true in e() and cleared here and in c().
            AppSettings.INSTANCE.setDebugMode(false);

            if (getDismissListener() != null) {
                AdCloseListener dismissListener = getDismissListener();
                dismissListener.onCompletionChanged(isAdShown());
            }
            setInterstitialAd(null);
        }

        /**
         * Drops the ad and reports false.
         */
        @Override
        public void c(s2.b_2 adError) {
            Intrinsics.e(adError, "adError");
            super.c(adError);
            setInterstitialAd(null);
            AppSettings.INSTANCE.setDebugMode(false);

            if (getDismissListener() != null) {
                AdCloseListener dismissListener = getDismissListener();
                dismissListener.onCompletionChanged(false);
            }
        }

        @Override
        public void d() {
            super.d();
            String string = "REWARDED_VIDEO_AD_IMPRESSION";
            Analytics.INSTANCE.logEvent(string);
        }

        /**
         * The ad is cleared as soon as e() runs, so a request made meanwhile starts a new load.
         */
        @Override
        public void e() {
            super.e();
            setInterstitialAd(null);
            AppSettings.INSTANCE.setDebugMode(true);
        }
    }

    public static final void setInterstitialAd(c_2 interstitialAd) {
        RewardedAds.interstitialAd = interstitialAd;
    }

    /**
     * Shares holder with loadRewardedAd, so it sees the helper stored there after the load call
     * began.
     */
    public static final class RewardedLoadCallback extends d_2<c_2> {
        public final Activity activity;
        public final ObjectRef holder;

        public RewardedLoadCallback(Activity activity, ObjectRef holder) {
            this.activity = activity;
            this.holder = holder;
        }

        /**
         * On load failure, frees the slot, clears the cached ad, and falls back through showAd.
         */
        @Override
        public void a(m_2 loadAdError) {
            Intrinsics.e(loadAdError, "loadAdError");
            super.a(loadAdError);
            setCanLoad(true);
            setInterstitialAd(null);
            RewardedAds.INSTANCE.showAd((InterstitialHelper) holder.element, activity);
        }

        @Override
        public void b(c_2 p0) {
            Intrinsics.e(p0, "p0");
            super.b(p0);

            // Attached before caching and showing, so this ad's events reach RewardedCallback.
            p0.c(getCallback());

            setInterstitialAd(p0);
            setCanLoad(true);
            if (getInterstitialAd() != null) {
                c_2 interstitialAd2 = getInterstitialAd();
                interstitialAd2.d(activity, getInitListener());
            }
            // The helper is also shown when one was created.
            if (holder.element != null) {
                InterstitialHelper interstitialHelper = (InterstitialHelper) holder.element;
                interstitialHelper.show(activity);
            }
        }
    }
}
