/*
 * Shows a rewarded ad on request and reports through an AdCloseListener whether the user earned
 * the reward. loadRewardedAd resets rewardEarned and stores the listener, then either shows a
 * cached ad or starts loading a rewarded ad and an InterstitialHelper together.
 * RewardedLoadCallback shows what loaded, or falls back to showAd when the load fails. The shared
 * RewardedCallback is attached to each loaded ad; it logs analytics, switches AppSettings debug
 * mode, clears the cached ad and reports the result. All state is static, and canLoad stops a
 * second load from starting while one is pending.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.AdCloseListener;
import app.ads.AppSettings;
import app.ads.ConsentManager;
import ads.InterstitialHelper;

import android.app.Activity;

import analytics.Analytics;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import solrelia.InternetController;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAds {
    public final static RewardedAds INSTANCE = new RewardedAds();
    public static RewardedAd rewardedAd;
    /**
     * False from the start of a load until its result or the showAd fallback, so a call made
     * during that time reports false instead of starting a second load.
     */
    public static boolean canLoad = true;
    /**
     * Starts false for each request and turns true only when rewardListener receives a reward. The
     * close callback reports this value.
     */
    public static boolean rewardEarned = false;
    /**
     * Replaced by every loadRewardedAd call, so the most recent caller receives the outcome from
     * whichever callback fires.
     */
    public static AdCloseListener dismissListener;
    /**
     * A single instance is attached to each loaded ad, so its handlers act on the static fields
     * rather than on a particular ad.
     */
    public final static RewardedCallback callback = new RewardedCallback();
    public final static OnUserEarnedRewardListener rewardListener = reward -> onRewardEarned(reward);

    public static final AdCloseListener getDismissListener() {
        return dismissListener;
    }

    public static final boolean isRewardEarned() {
        return rewardEarned;
    }

    public static final RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public static final void setCanLoad(boolean canLoad) {
        RewardedAds.canLoad = canLoad;
    }

    public static final RewardedCallback getCallback() {
        return callback;
    }

    public static final OnUserEarnedRewardListener getRewardListener() {
        return rewardListener;
    }

    public static final void onRewardEarned(RewardItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        rewardEarned = true;
    }

    /**
     * The listener hears true at once when isOffline is false or the app is purchased. It hears
     * false at once when no ad is cached and canLoad, connectivity or consent blocks a load.
     * Otherwise it hears the result later from the show or load callbacks. adUnitId is a string
     * resource id resolved with getString.
     */
    public final void loadRewardedAd(Activity activity, boolean isOffline,
                                     AppPreferences mySharePreference,
                                     InternetController internetController,
                                     ConsentManager consentManager,
                                     int adUnitId,
                                     AdCloseListener interstitialDismissListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mySharePreference, "mySharePreference");
        Intrinsics.checkNotNullParameter(internetController, "internetController");
        Intrinsics.checkNotNullParameter(consentManager, "consentManager");
        Intrinsics.checkNotNullParameter(interstitialDismissListener, "interstitialDismissListener");
        // An Exception or NoClassDefFoundError escaping the steps below is swallowed here, and
        // this catch does not call the listener.
        try {
            // Reset before any path runs so a reward earned during an earlier showing cannot count
            // for this request.
            rewardEarned = false;
            dismissListener = interstitialDismissListener;

            if (isOffline && !mySharePreference.isAppPurchase()) {
                if (getRewardedAd() != null) {
                    getRewardedAd().show(activity, getRewardListener());
                } else {
                    if (!canLoad || !internetController.isOnline() || !consentManager.canRequestAds()) {
                        interstitialDismissListener.onCompletionChanged(false);
                        return;
                    }

                    // Cleared before the load starts; RewardedLoadCallback or showAd sets it back
                    // to true.
                    canLoad = false;
                    // The ObjectRef lets the load callback reach the interstitial later; its
                    // element stays null if creating or loading the helper throws.
                    ObjectRef holder = new ObjectRef();

                    try {
                        InterstitialHelper interstitialHelper = new InterstitialHelper(activity);
                        interstitialHelper.load(activity);
                        holder.element = interstitialHelper;
                    } catch (Exception ignored) {
                    }

                    try {
                        RewardedAd.load(activity,
                                activity.getString(adUnitId),
                                new AdRequest.Builder().build(),
                                new RewardedLoadCallback(activity, holder));
                    } catch (Exception | NoClassDefFoundError | OutOfMemoryError e) {
                        // If the rewarded load cannot even start, fall back to the interstitial,
                        // which also reports false and re-enables loading.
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
     * Fallback when no rewarded ad will show: it re-enables loading, shows the interstitial if one
     * exists and reports false, since no reward was earned.
     */
    public final void showAd(InterstitialHelper interstitialAd, Activity activity) {
        canLoad = true;

        if (interstitialAd != null)
            interstitialAd.show(activity);

        if (getDismissListener() != null) {
            getDismissListener().onCompletionChanged(false);
        }
    }

    public static final class RewardedCallback extends FullScreenContentCallback {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Analytics.INSTANCE.logEvent("REWARDED_VIDEO_AD_CLICKED");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // Debug mode is set true when the ad shows and cleared here and on a failed show.
            AppSettings.INSTANCE.setDebugMode(false);

            // Reports true only if rewardListener fired during this showing, then drops the
            // reference to the finished ad.
            if (getDismissListener() != null) {
                getDismissListener().onCompletionChanged(isRewardEarned());
            }
            setRewardedAd(null);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            super.onAdFailedToShowFullScreenContent(adError);
            setRewardedAd(null);
            AppSettings.INSTANCE.setDebugMode(false);

            // A failed show reports false whatever rewardEarned holds.
            if (getDismissListener() != null) {
                getDismissListener().onCompletionChanged(false);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Analytics.INSTANCE.logEvent("REWARDED_VIDEO_AD_IMPRESSION");
        }

        /**
         * The ad is cleared as soon as the ad shows, so a request made meanwhile starts a new load.
         */
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            setRewardedAd(null);
            AppSettings.INSTANCE.setDebugMode(true);
        }
    }

    public static final void setRewardedAd(RewardedAd rewardedAd) {
        RewardedAds.rewardedAd = rewardedAd;
    }

    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {
        public final Activity activity;
        public final ObjectRef holder;

        public RewardedLoadCallback(Activity activity, ObjectRef holder) {
            this.activity = activity;
            this.holder = holder;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            super.onAdFailedToLoad(loadAdError);
            // Loading is re-enabled and the cached ad cleared before the interstitial fallback
            // runs.
            setCanLoad(true);
            setRewardedAd(null);
            RewardedAds.INSTANCE.showAd((InterstitialHelper) holder.element, activity);
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            super.onAdLoaded(ad);

            // Attached before the ad is shown so the dismiss and failure handlers report the
            // result.
            ad.setFullScreenContentCallback(getCallback());

            setRewardedAd(ad);
            setCanLoad(true);
            if (getRewardedAd() != null) {
                getRewardedAd().show(activity, getRewardListener());
            }
            // The interstitial loaded alongside is shown as well, right after the rewarded ad's
            // show call.
            if (holder.element != null) {
                InterstitialHelper interstitialHelper = (InterstitialHelper) holder.element;
                interstitialHelper.show(activity);
            }
        }
    }
}
