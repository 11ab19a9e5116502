// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// Loads a native ad: answers the native-ad listener, then the ad listener's loaded and impression,
// on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final String adUnitId;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
        this.adUnitId = builder.adUnitId;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request goes unused here; the Mobile Ads SDK fetches an ad with it.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandInThread.answer(() -> {
            loading = false;
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(NativeAd.placeholder(adUnitId));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                // Fired at load here; the Mobile Ads SDK reports impressions only when the ad is
                // shown.
                adListener.onAdImpression();
            }
        }, new AdLoadCallback<Object>() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
                if (adListener != null) adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
