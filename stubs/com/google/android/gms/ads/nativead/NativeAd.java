// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// placeholder(adUnitId) is the stand-in's ad: headline, body and call to action are the ad unit id, no icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static NativeAd placeholder(String adUnitId) {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return adUnitId;
            }

            @Override
            public String getBody() {
                return adUnitId;
            }

            @Override
            public String getCallToAction() {
                return adUnitId;
            }

            @Override
            public Image getIcon() {
                return null;
            }

            @Override
            public void destroy() {
            }
        };
    }
}
