/*
 * Shows an interstitial for the splash flow and tells a Boolean callback whether one was shown. It
 * first offers the shared InterstitialAdManager when that already holds a loaded ad; otherwise it
 * finds or creates an InterstitialSingleController for the key in AdSessionState history and
 * delegates to its showIfAllowed. showAd false, a purchase, a missing controller and any exception
 * all report false.
 */
package app.ads;

import android.app.Activity;

import app.prefs.AppPreferences;
import solrelia.InternetController;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class InterstitialSplashLoader {

    public final InterstitialAdManager interstitialSplashController;

    public final AppPreferences sharePreference;

    public final InternetController internetConnection;

    public final ConsentManager consentManager;

    public InterstitialSplashLoader(
            InterstitialAdManager interstitialSplashController,
            AppPreferences pref,
            InternetController internetConnection,
            ConsentManager googleMobileAdsConsentManager
    ) {
        Intrinsics.checkNotNullParameter(interstitialSplashController, "interstitialSplashController");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(internetConnection, "internetConnection");
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
        this.interstitialSplashController = interstitialSplashController;
        this.sharePreference = pref;
        this.internetConnection = internetConnection;
        this.consentManager = googleMobileAdsConsentManager;
    }

    public final void showSplashAd(
            Activity mContext,
            String mAdsKey,
            boolean showAd,
            long admobLimit,
            String adEvent,
            Function1<? super Boolean, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mAdsKey, "mAdsKey");
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        Intrinsics.checkNotNullParameter(callback, "callback");

        try {
            if (!showAd || sharePreference.isAppPurchase()) {
                callback.invoke(false);
                return;
            }

            // A ready ad from the shared manager takes priority; the per-key path runs only when
            // it has none.
            if (interstitialSplashController.isAdLoaded()) {
                interstitialSplashController.showIfEligible(mContext, showAd, new SplashResultForwarder(callback));
                return;
            }

            // Look up the controller registered for this ad key
            int index = -1;
            int counter = 0;
            for (InterstitialSingleModel model : AdSessionState.getHistory()) {
                if (Intrinsics.areEqual(model.getAdKey(), mAdsKey)) {
                    index = counter;
                    break;
                }
                counter++;
            }

            // A controller is created only when the key is absent and the network is up; with no
            // connection index stays -1 and false is reported.
            if (index == -1 && internetConnection.isConnected()) {
                AdSessionState.getHistory().add(
                        new InterstitialSingleModel(
                                new InterstitialSingleController(sharePreference, internetConnection, consentManager),
                                mAdsKey
                        )
                );

                // The list is searched again after the add; since the key was absent, the new
                // entry is the one found.
                counter = 0;
                for (InterstitialSingleModel model : AdSessionState.getHistory()) {
                    if (Intrinsics.areEqual(model.getAdKey(), mAdsKey)) {
                        index = counter;
                        break;
                    }
                    counter++;
                }
            }

            if (index != -1) {
                // Each key keeps its own controller across calls, so its held ad, canLoad and
                // pending state persist between calls.
                AdSessionState.getHistory().get(index)
                        .getController()
                        .showIfAllowed(
                                mContext,
                                showAd,
                                new SplashResultForwarderAlt(callback),
                                mAdsKey,
                                admobLimit,
                                adEvent
                        );
            } else {
                callback.invoke(false);
            }

        } catch (Exception e) {
            // Any exception, including one from the controller, is reported as false.
            callback.invoke(false);
        }
    }
}
