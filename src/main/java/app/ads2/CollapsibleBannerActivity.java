/*
 * Loads a collapsible AdMob banner itself rather than through a loader. It builds an AdView with
 * adUnitId and an adaptive size, and sends a request whose network extras ask for a
 * bottom-anchored collapsible banner. On success it places the view in adFrame.
 * initCollapsableBannerAd must run first, because the initialized flag makes every load attempt
 * return early until then. The lifecycle overrides pause and resume the view, retry loading on
 * resume and destroy the view on teardown.
 */
package app.ads2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import ads.AdUtilsKt;
import app.ads.AdType;

public abstract class CollapsibleBannerActivity extends CollapsibleActivityBase {
	@Nullable
	public LinearLayout adFrame;

	public boolean adEnabled;
	public boolean useFixedSize;
	@Nullable
	public AdView adView;
	public boolean adLoading;
	@NonNull
	public String adUnitId = "";
	/**
	 * Until initCollapsableBannerAd sets this, an onResume reload is a no-op.
	 */
	public boolean initialized;

	public final void initCollapsableBannerAd(boolean shouldLoad,
											  LinearLayout adFrameParam,
											  boolean useFixed,
											  String adUnitIdParam) {
		this.adEnabled = shouldLoad;
		this.adFrame = adFrameParam;
		this.initialized = true;
		this.useFixedSize = useFixed;
		this.adUnitId = adUnitIdParam;
		loadCollapsibleBanner();
	}

	public final void destroyAd() {
		BaseAdView view = adView;
		if (view != null) {
			view.destroy();
		}
		try {
			ViewGroup v = adFrame;
			if (v != null) {
				v.removeAllViews();
			}
		} catch (Exception ignore) {
		}
		adView = null;
	}

	public final void loadCollapsibleBanner() {
		if (!initialized) {
			return;
		}
		// Holding an adView satisfies the consent test. So, when the other checks pass, an ad
		// already shown stays after canRequestAds() turns false, rather than falling to the
		// destroy branch.
		if (adEnabled && !getSharePreference().isAppPurchase() && (getConsentManager().canRequestAds() || adView != null)) {
			LinearLayout frame = adFrame;
			// Only one request runs at a time, and none starts while a banner is held.
			if (frame != null && adView == null && !adLoading) {
				adLoading = true;
				frame.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
				AdUtilsKt.addAdView(getHostActivity(), frame, AdType.ADAPTIVE_BANNER);
				AdView banner = new AdView(getHostActivity());
				banner.setAdUnitId(adUnitId);
				banner.setAdSize(AdUtilsKt.getAdaptiveBannerSize(getHostActivity()));
				Bundle extras = new Bundle();
				extras.putString("collapsible", "bottom");
				AdRequest.Builder builder = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras);
				AdRequest request = builder.build();
				banner.loadAd(request);
				AdListener listener = new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						// A result that arrives while the activity is finishing, destroyed or
						// being recreated is destroyed rather than attached.
						if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
							adLoading = false;
							adView = banner;
							frame.setVisibility(ViewGroup.VISIBLE);
							frame.removeAllViews();
							frame.addView(adView);
						} else {
							banner.destroy();
						}
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError error) {
						super.onAdFailedToLoad(error);
						// A failure empties and hides the frame and leaves adView null, so the
						// next resume tries again.
						if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
							adLoading = false;
							adView = null;
							banner.destroy();
							frame.removeAllViews();
							frame.setVisibility(ViewGroup.GONE);
						} else {
							banner.destroy();
						}
					}
				};
				banner.setAdListener(listener);
			}
		} else {
			// The slot is disabled, purchased or not allowed to request ads: drop any ad and hide
			// the frame.
			destroyAd();
			var container = adFrame;
			if (container != null) {
				container.setVisibility(View.GONE);
				container.removeAllViews();
			}
		}
	}

	@Override
	public void onDestroy() {
		destroyAd();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadCollapsibleBanner();
		if (adView != null) {
			adView.resume();
		}
	}
}
