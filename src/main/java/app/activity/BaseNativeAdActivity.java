package app.activity;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.Unit;

import app.ads.AdController;
import app.ads.AdHolder;
import app.ads.AdListener;
import app.ads.AdSessionState;
import app.ads.AdType;
import app.ads.NativeAdLoader;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdUtilsKt;

/**
 * Runs two independent ad flows. initSingleIdNativeAd and showAdIfReady use adHolder and nativeAd.
 * loadAd uses cachedAdHolder and pendingNativeAd. Holders come from the shared AdSessionState
 * queue, so screens using the same key share one loader.
 */
public abstract class BaseNativeAdActivity extends BaseActivity {
    public boolean isActive;
    public LinearLayout adFrameLayout;
    public NativeAd nativeAd;
    public boolean isAdLoading;
    public boolean isAdEnabled;
    public boolean isDisplayPaused;
    public boolean reloadOnResume;
    public String adScreenName = "";
    public AdType adType;
    public String adKey;
    public AdHolder adHolder;
    public AdHolder cachedAdHolder;
    public NativeAd pendingNativeAd;

    public BaseNativeAdActivity() {
        // These defaults hold until initSingleIdNativeAd sets the type and key.
        this.adType = AdType.SMALL_BOTTOM_CTA;
        this.adKey = "";
    }

    @Override
    public void onPause() {
        // Detach only while a load is in flight, so its callbacks do not reach a paused screen;
        // onResume goes back through showAdIfReady.
        if (isAdLoading) {
            AdHolder holder = adHolder;
            if (holder != null) {
                NativeAdLoader loader = holder.getLoader();
                if (loader != null) {
                    loader.setListener(null);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        showAdIfReady();
    }

    @Override
    public void onDestroy() {
        // isActive is cleared first so any later showAdIfReady returns at once. Exceptions are
        // swallowed so releasePendingAd and super.onDestroy still run.
        try {
            isActive = false;
            NativeAd ad = this.nativeAd;
            if (ad != null) {
                ad.destroy();
            }
            this.nativeAd = null;
        } catch (Exception ignored) {
        }
        releasePendingAd();
        super.onDestroy();
    }

    /**
     * Detaches the loadAd listener and drops the pending ad; calling it twice does no harm because
     * the field is null afterwards.
     */
    public final void releasePendingAd() {
        AdHolder holder = cachedAdHolder;
        if (holder != null) {
            NativeAdLoader loader = holder.getLoader();
            if (loader != null) {
                loader.setListener(null);
            }
        }

        NativeAd pending = pendingNativeAd;
        if (pending != null) {
            pending.destroy();
        }
        pendingNativeAd = null;
    }

    /**
     * No-op when no frame has been set yet.
     */
    public final void hideAdFrame() {
        LinearLayout frame = adFrameLayout;
        if (frame != null) {
            frame.setVisibility(8);
            frame.removeAllViews();
        }
    }

    public final void loadAd(
            String key,
            boolean display,
            LinearLayout adFrameExit,
            AdType adType,
            String fromScreen
    ) {
        // Early exit conditions
        if (!display || !getInternetConnection().isConnected() || getSharePreference().isAppPurchase()) {
            // Hide frame if any early exit condition is met
            adFrameExit.setVisibility(8);
            adFrameExit.removeAllViews();
            return; // Early return
        }

        // Ensure AdHolder is initialized and relevant
        if (cachedAdHolder == null) {
            List<AdHolder> adHolderQueue = AdSessionState.getQueue();
            int adHolderIndex = -1;

            // Find or add a new AdHolder if not present
            for (int i = 0; i < adHolderQueue.size(); i++) {
                if (Intrinsics.areEqual(adHolderQueue.get(i).getKey(), key)) {
                    adHolderIndex = i;
                    break;
                }
            }

            if (adHolderIndex == -1) {
                AdHolder newAdHolder = new AdHolder(
                        new NativeAdLoader(
                                getSharePreference(),
                                getInternetConnection(),
                                getConsentManager()
                        ),
                        key
                );
                adHolderQueue.add(newAdHolder);
                adHolderIndex = adHolderQueue.indexOf(newAdHolder);
            }

            // Get the AdHolder if it's available
            if (adHolderIndex != -1) {
                cachedAdHolder = adHolderQueue.get(adHolderIndex);
            }
        }


        AdHolder holder = cachedAdHolder;

        if (holder == null) {
            // No holder available, so hide the frame
            adFrameExit.setVisibility(8);
            adFrameExit.removeAllViews();
            return;
        }

        NativeAdLoader loader = holder.getLoader();
        if (loader == null) {
            // The frame is left as it is here, unlike the missing-holder case above.
            return; // Early exit if loader is null
        }

        // Ad loading logic
        if (pendingNativeAd == null) {

            // The placeholder goes in before loading starts; the load callback later fills
            // pendingNativeAd.
            AdUtilsKt.addAdView(getActivity(), adFrameExit, adType);

// Set listener for ad loading events
            loader.setListener(new AdListener() {
                @Override
                public void onSuccess() {
                    // Only act while the activity is still alive
                    if (!getActivity().isFinishing() &&
                            !getActivity().isDestroyed() &&
                            !getActivity().isChangingConfigurations()) {

                        // Retry if no ad has been stored yet
                        if (getPendingNativeAd(BaseNativeAdActivity.this) == null) {
                            // Re-enters loadAd; once pendingNativeAd is set, this takes the
                            // populate branch instead of loading again.
                            loadAd(key, display, adFrameExit, adType, fromScreen);
                        }
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onEvent(Object event) {
                    AdListener.DefaultImpls.onEvent(this, event);
                }

                @Override
                public void onFailure() {
                    if (!getActivity().isFinishing() &&
                            !getActivity().isDestroyed() &&
                            !getActivity().isChangingConfigurations()) {
                        // Hide ad frame and clean up
                        adFrameExit.setVisibility(8); // 8 = View.GONE
                        adFrameExit.removeAllViews();
                    }
                }
            });

            NativeAdLoader.load(
                    loader,
                    getActivity(),
                    true,
                    adFrameExit,
                    adType,
                    key,
                    false,
                    (ad, controller) -> {
                        return onPendingAdLoaded(this, loader, fromScreen, ad, controller);
                    },
                    32,
                    null
            );
        } else {

            try {
                // Find the shimmer view within the ad frame layout
                ShimmerFrameLayout shimmerAdView = adFrameExit.findViewById(2131362848);
                // Populate only if no native ad view is shown yet or the shimmer view is still present
                NativeAdView nativeAdView = adFrameExit.findViewById(R.id.horizontal);

                // Avoids rebuilding an ad that is already shown. Exceptions are only printed, so a
                // failed populate leaves the frame as it was.
                if ((nativeAdView == null) || (shimmerAdView != null)) {

                    AdUtilsKt.populateNativeAd(getActivity(), adFrameExit, pendingNativeAd, adType, getSharePreference());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initSingleIdNativeAd(String adUnitId, boolean displayAd, LinearLayout adFrame, int adTypeAsInt, String screenName, boolean isDisplayPaused, boolean reloadOnResume) {
        // Frame and flags are recorded even when displayAd is false, before the frame is hidden.
        adFrameLayout = adFrame;
        isAdEnabled = displayAd;
        this.isDisplayPaused = isDisplayPaused;
        this.reloadOnResume = reloadOnResume;

        if (displayAd) {
            adKey = adUnitId;

            Iterable adTypes = AdType.all();

            // Filter the iterable to find the matching ad type by its integer value
            ArrayList matchingAdTypes = new ArrayList();

// Iterate through the collection and add matching elements to the new collection
            for (Object element : adTypes) {
                if (((AdType) element).getCode() == adTypeAsInt) {
                    matchingAdTypes.add(element);
                }
            }

            // Take the first match
            Object matchingAdType = matchingAdTypes.get(0);

            adType = (AdType) matchingAdType;

            adScreenName = screenName;
            isActive = true;


            List<AdHolder> adHolderQueue = AdSessionState.getQueue();
            Iterator iterator = adHolderQueue.iterator();
            int adHolderIndex = -1;
            int currentIndex = 0; // Keep track of the current index

            // Find existing AdHolder
            while (iterator.hasNext()) {
                AdHolder adHolder = (AdHolder) iterator.next();

                if (Intrinsics.areEqual(adHolder.getKey(), adUnitId)) {
                    adHolderIndex = currentIndex; // Found the existing AdHolder in the list
                    break;
                }

                currentIndex++; // Increment the index
            }

            // Initialize new AdHolder if not found
            if (adHolderIndex == -1) {
                AdHolder newAdHolder = new AdHolder(
                        new NativeAdLoader(
                                getSharePreference(),
                                getInternetConnection(),
                                getConsentManager()
                        ),
                        adUnitId
                );
                adHolderQueue.add(newAdHolder);

                adHolderIndex = adHolderQueue.indexOf(newAdHolder);
            }

            if (adHolderIndex != -1) {
                adHolder = (AdHolder) AdSessionState.getQueue().get(adHolderIndex);
                showAdIfReady();
            } else {
                hideAdFrame();
                return;
            }
        } else {
            hideAdFrame();
        }
    }

    public final void showAdIfReady() {
        // Does nothing until initSingleIdNativeAd has run with displayAd true, and nothing after
        // onDestroy.
        if (!isActive) return;

        // Hide the frame when there is no holder, ads are disabled or the app is purchased
        if (adHolder == null || !isAdEnabled || getSharePreference().isAppPurchase()) {
            // The frame is only touched while the activity is alive and not being recreated.
            if (!getActivity().isFinishing() && !getActivity().isDestroyed() && !getActivity().isChangingConfigurations()) {
                hideAdFrame();
            }
            return;
        }

        LinearLayout adFrame = adFrameLayout;
        if (adFrame == null) return;

        // A loaded ad is shown without a new request. When isDisplayPaused is true, a new load
        // runs instead and the stored ad is kept.
        if (nativeAd != null && !isDisplayPaused) {

            try {
                // Find the shimmer view within the ad frame layout
                ShimmerFrameLayout shimmerAdView = adFrame.findViewById(2131362848);
                NativeAdView nativeAdView = adFrame.findViewById(R.id.horizontal);

                // Populate only if no native ad view is shown yet or the shimmer view is still present
                if ((nativeAdView == null) || (shimmerAdView != null)) {

                    AdUtilsKt.populateNativeAd(getActivity(), adFrame, nativeAd, adType, getSharePreference());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        AdHolder holder = adHolder;
        if (holder == null) return;

        NativeAdLoader loader = holder.getLoader();
        if (loader == null) return;

        // Guards against overlapping loads; every callback below and onNativeAdLoaded clear the
        // flag.
        if (isAdLoading) return;

        isAdLoading = true;


        // Add the placeholder view while no ad has been loaded
        if (nativeAd == null) {
            AdUtilsKt.addAdView(getActivity(), adFrame, adType);
        }


        // Set listener for ad loading events
        loader.setListener(new AdListener() {
            @Override
            public void onSuccess() {
                BaseNativeAdActivity.setAdLoading(BaseNativeAdActivity.this, false);
                // Only act while the activity is still alive
                if (!getActivity().isFinishing() &&
                        !getActivity().isDestroyed() &&
                        !getActivity().isChangingConfigurations()) {

                    // Retry while no ad is stored or the display is paused
                    if ((getNativeAd(BaseNativeAdActivity.this) == null) || isDisplayPaused(BaseNativeAdActivity.this)) {

                        BaseNativeAdActivity.retryShowAd(BaseNativeAdActivity.this);
                    }
                }
            }

            @Override
            public void onCancel() {
                BaseNativeAdActivity.setAdLoading(BaseNativeAdActivity.this, false);
            }

            @Override
            public void onEvent(Object event) {
                AdListener.DefaultImpls.onEvent(this, event);
            }

            @Override
            public void onFailure() {
                BaseNativeAdActivity.setAdLoading(BaseNativeAdActivity.this, false);
                if (!getActivity().isFinishing() &&
                        !getActivity().isDestroyed() &&
                        !getActivity().isChangingConfigurations()) {

                    // Hide ad frame if nativeAd is null
                    if (getNativeAd(BaseNativeAdActivity.this) == null) {

                        BaseNativeAdActivity.hideAdFrameOnFailure(BaseNativeAdActivity.this);
                    }
                }
            }
        });

        loader.show(
                getActivity(),
                true,
                adFrame,
                adType,
                adKey,
                reloadOnResume,
                (ad, controller) -> {
                    return onNativeAdLoaded(this, loader, ad, controller);
                }
        );
    }

    /**
     * Static accessors let the anonymous listeners reach instance state.
     */
    public static final boolean isDisplayPaused(BaseNativeAdActivity baseNativeAdActivity) {
        return baseNativeAdActivity.isDisplayPaused;
    }

    public static final NativeAd getNativeAd(BaseNativeAdActivity baseNativeAdActivity) {
        return baseNativeAdActivity.nativeAd;
    }

    public static final void hideAdFrameOnFailure(BaseNativeAdActivity baseNativeAdActivity) {
        baseNativeAdActivity.hideAdFrame();
    }

    public static final void retryShowAd(BaseNativeAdActivity baseNativeAdActivity) {
        baseNativeAdActivity.showAdIfReady();
    }

    public static final void setAdLoading(BaseNativeAdActivity baseNativeAdActivity, boolean isLoading) {
        baseNativeAdActivity.isAdLoading = isLoading;
    }

    /**
     * Bit 32 resets isDisplayPaused and bit 64 resets reloadOnResume to false; for example, mask
     * 96 resets both. A non-null superMarker always throws.
     */
    public static void initSingleIdNativeAdWithDefaults(BaseNativeAdActivity baseNativeAdActivity, String adUnitId, boolean displayAd, LinearLayout adFrame, int adTypeAsInt, String screenName, boolean isDisplayPaused, boolean reloadOnResume, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initSingleIdNativeAd");
        }
        if ((defaultsMask & 32) != 0) {
            isDisplayPaused = false;
        }
        if ((defaultsMask & 64) != 0) {
            reloadOnResume = false;
        }
        baseNativeAdActivity.initSingleIdNativeAd(adUnitId, displayAd, adFrame, adTypeAsInt, screenName, isDisplayPaused, reloadOnResume);
    }

    public static final NativeAd getPendingNativeAd(BaseNativeAdActivity baseNativeAdActivity) {
        return baseNativeAdActivity.pendingNativeAd;
    }

    public static final Unit onNativeAdLoaded(BaseNativeAdActivity baseNativeAdActivity, NativeAdLoader nativeAdLoader, NativeAd nativeAd, AdController adController) {
        Intrinsics.checkNotNullParameter(nativeAd, "ad");
        // Cleared before the lifecycle check so the flag is reset even when the activity is going
        // away.
        baseNativeAdActivity.isAdLoading = false;
        if (baseNativeAdActivity.getActivity().isFinishing() || baseNativeAdActivity.getActivity().isDestroyed() || baseNativeAdActivity.getActivity().isChangingConfigurations()) {
            return Unit.INSTANCE;
        }
        // Detach so later loader events do not hit this screen once it holds its ad.
        nativeAdLoader.setListener(null);
        baseNativeAdActivity.nativeAd = nativeAd;
        if (adController != null) {
            adController.logShowEvent(baseNativeAdActivity.adScreenName);
        }
        return Unit.INSTANCE;
    }

    public static final Unit onPendingAdLoaded(BaseNativeAdActivity baseNativeAdActivity, NativeAdLoader nativeAdLoader, String fromScreen, NativeAd nativeAd, AdController adController) {
        Intrinsics.checkNotNullParameter(nativeAd, "ad");
        if (baseNativeAdActivity.getActivity().isFinishing() || baseNativeAdActivity.getActivity().isDestroyed() || baseNativeAdActivity.getActivity().isChangingConfigurations()) {
            return Unit.INSTANCE;
        }
        nativeAdLoader.setListener(null);
        // Unlike onNativeAdLoaded, this leaves isAdLoading alone; the loadAd flow does not use
        // that flag.
        baseNativeAdActivity.pendingNativeAd = nativeAd;
        if (adController != null) {
            adController.logShowEvent(fromScreen);
        }
        return Unit.INSTANCE;
    }
}
