/*
 * Runs the main banner slot. initHighBannerData stores the frame, the size choices and a failure
 * callback, marks the slot initialized and loads at once. loadBanner asks getHighBannerAdLoader()
 * to fill adFrame and listens for the outcome. It keeps the delivered AdView in adView and uses
 * adLoading to block overlapping requests. Subclasses such as AdaptiveBannerActivity reach this
 * path through their super calls in onResume and onDestroy.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import ads.AdUtilsKt;
import app.ads.AdEventListener;
import app.ads.AdType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HighBannerAdActivity extends app.activity.BaseActivity {
	public boolean adEnabled;
	public boolean useFixedSize;
	@Nullable
	public LinearLayout adFrame;
	public boolean useMediumRect;
	public boolean initialized;
	public boolean adLoading;

	@Nullable
	public AdView adView;

	/**
	 * When set, onAdHidden runs this and leaves the frame alone. When null, the frame is hidden
	 * and emptied.
	 */
	@Nullable
	public Function0<Unit> onFailListener;

	private void destroyAd() {
		try {
			BaseAdView adView1 = this.adView;
			if (adView1 != null) {
				adView1.destroy();
			}
			this.adView = null;
		} catch (Exception ignore) {
		}
	}

	public final void initHighBannerData(
			boolean shouldLoad,
			LinearLayout adFrameParam,
			boolean useFixed,
			boolean useMedium,
			Function0<Unit> onFail) {
		onFailListener = onFail;
		// A null adFrameParam throws here and the exception is swallowed. loadBanner then finds
		// adFrame null and does nothing.
		try {
			LinearLayout frame = adFrameParam;
			frame.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		} catch (Exception ignore) {
		}
		adEnabled = shouldLoad;
		useFixedSize = useFixed;
		adFrame = adFrameParam;
		useMediumRect = useMedium;
		initialized = true;
		loadBanner();
	}

	/**
	 * Returns early until initHighBannerData has run, so onResume calls before setup are ignored.
	 */
	private void loadBanner() {
		if (!initialized) {
			return;
		}
		boolean preferMediumRect = useMediumRect;
		if (adFrame != null && adEnabled && !getSharePreference().isAppPurchase()) {
			LinearLayout frame = adFrame;
			if (frame != null && adView == null && !adLoading) {
				adLoading = true;
				AdType size = preferMediumRect
								  ? AdType.MEDIUM_RECTANGLE
								  : AdType.ADAPTIVE_BANNER;
				AdUtilsKt.addAdView(getHostActivity(), frame, size);
				var event = new AdEventListener() {
					@Override
					public void onAdClosed() {
						adLoading = false;
						if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
							// A closed ad triggers a fresh load when nothing is held and the
							// activity is still alive.
							if (adView == null) {
								loadBanner();
							}
						}
					}

					@Override
					public void onAdFailed() {
						adLoading = false;
					}

					@Override
					public void onAdLoaded(@NonNull Object any) {
						adLoading = false;
						if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
							adView = (AdView) any;
							// Detached after success so that later loader events cannot change
							// this slot.
							getHighBannerAdLoader().setAdEventListener(null);
						}
					}

					@Override
					public void onAdHidden() {
						adLoading = false;
						if (!isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
							var container = adFrame;
							if (container != null) {
								Function0<Unit> action = onFailListener;
								if (action != null) {
									action.invoke();
								} else {
									container.setVisibility(View.GONE);
									container.removeAllViews();
								}
							}
						}
					}
				};
				getHighBannerAdLoader().setAdEventListener(event);
				getHighBannerAdLoader().load(getHostActivity(), adEnabled, frame, useFixedSize, useMediumRect);
			}
		} else {
			// The slot is disabled, purchased or has no frame: hide and empty whatever frame
			// exists.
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
		BaseAdView adView1 = adView;
		if (adView1 != null) {
			adView1.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads first. After a successful load adView is set, so this call only resumes the
		// existing view.
		loadBanner();
		if (adView != null) {
			adView.resume();
		}
	}
}
