/*
 * Runs a second banner slot, adContainer and adView2, alongside the one inherited from
 * HighBannerAdActivity. loadBanner checks its gates, asks getBannerAdLoader() to fill the
 * container and installs a listener whose callbacks clear adLoading2 and record the loaded view in
 * adView2. The lifecycle overrides tie that view to the activity: they pause it, retry loading and
 * resume it, and destroy it before the parent tears down its own banner.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import ads.AdUtilsKt;
import app.ads.AdEventListener;
import app.ads.AdType;

public abstract class AdaptiveBannerActivity extends BannerActivityBase {
	@Nullable
	public LinearLayout adContainer;

	public boolean adEnabled2;
	public boolean useFixedHeight;
	public boolean useMediumRect2;
	/**
	 * Outer gate: while this is false, loadBanner neither loads nor hides anything.
	 */
	public boolean adsAllowed;
	@Nullable
	public AdView adView2;
	/**
	 * Set before a request and cleared by each listener callback, so repeated calls do not start
	 * overlapping loads.
	 */
	public boolean adLoading2;

	public final void destroyAd() {
		try {
			BaseAdView adview = adView2;
			if (adview != null) {
				adview.destroy();
			}
			adView2 = null;
		} catch (Exception ignore) {
		}
	}

	public final void loadBanner() {
		if (adsAllowed) {
			// A missing container, a disabled slot or the purchase flag empties and hides the
			// container instead of loading.
			if (adContainer == null || !adEnabled2 || getSharePreference().isAppPurchase()) {
				LinearLayout container = adContainer;
				if (container != null) {
					container.setVisibility(View.GONE);
					container.removeAllViews();
				}
			} else {
				if (adContainer != null && adView2 == null && !adLoading2) {
					adLoading2 = true;
					AdUtilsKt.addAdView(getHostActivity(), adContainer,
									 useMediumRect2
									 ? AdType.MEDIUM_RECTANGLE
									 : AdType.ADAPTIVE_BANNER);

					var event = new AdEventListener() {
						@Override
						public void onAdClosed() {
							adLoading2 = false;
							if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
								if (adView2 == null) {
									loadBanner();
								}
							}
						}

						@Override
						public void onAdFailed() {
							adLoading2 = false;
						}

						@Override
						public void onAdLoaded(@NonNull Object any) {
							adLoading2 = false;
							if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
								// The loader reports the view as an Object. Detaching the listener
								// afterwards stops later events from changing this slot.
								adView2 = (AdView) any;
								getBannerAdLoader().setAdEventListener(null);
							}
						}

						@Override
						public void onAdHidden() {
							adLoading2 = false;
							if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
								var container = adContainer;
								if (container != null) {
									container.setVisibility(View.GONE);
									container.removeAllViews();
								}
							}
						}
					};
					getBannerAdLoader().setAdEventListener(event);
					getBannerAdLoader().load(getHostActivity(), adEnabled2, adContainer, useFixedHeight, useMediumRect2);
				}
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
		if (adView2 != null) adView2.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after super.onResume(), so the inherited banner is handled first.
		loadBanner();
		if (adView2 != null) {
			adView2.resume();
		}
	}
}
