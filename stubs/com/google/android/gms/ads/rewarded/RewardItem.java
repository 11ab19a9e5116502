// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not serve.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
