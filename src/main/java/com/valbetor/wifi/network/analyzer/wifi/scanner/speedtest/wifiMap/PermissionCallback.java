/*
 * Listens for the end of a rewarded ad started from the password card. On completion it waits for
 * the fragment's view, then shows a password dialog; a false dialog result reveals the password
 * and switches the card's icons and label. On non-completion it shows a toast instead. The
 * fragment, model and binding are captured at construction and handed to the static helpers.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.ads.AdCloseListener;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.binding.MapCardBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel;

import kotlin.jvm.internal.Intrinsics;

import ads.AdUtilsKt;

public final class PermissionCallback implements AdCloseListener {
    public final MapCardBinding binding;
    public final WifiPasswordFragment fragment;
    public final MyWifiPasswordModel model;

    public PermissionCallback(WifiPasswordFragment wifiPasswordFragment, MyWifiPasswordModel myWifiPasswordModel, MapCardBinding mapCardBinding) {
        this.fragment = wifiPasswordFragment;
        this.model = myWifiPasswordModel;
        this.binding = mapCardBinding;
    }

    /**
     * Closing or dismissing the ad does nothing here; only onCompletionChanged drives the flow.
     */
    @Override
    public void onAdClosed(boolean adShown) {
    }

    @Override
    public void onCompletionChanged(boolean isAppCompletion) {
        AdCloseListener.AdCloseListenerDefaults.onCompletionChanged(this, isAppCompletion);
        // The ad completed. The password dialog goes through an observer on the view's lifecycle
        // owner. LiveData only calls it while that owner is at least started, so the dialog waits
        // until the fragment's view is visible again. getViewLifecycleOwner() throws if the view
        // is already gone, so the fragment itself observes then and waits for a new view.
        if (isAppCompletion) {
            final LiveData viewLifecycleOwnerLiveData = this.fragment.getViewLifecycleOwnerLiveData();
            final WifiPasswordFragment wifiPasswordFragment = this.fragment;
            final MyWifiPasswordModel myWifiPasswordModel = this.model;
            final MapCardBinding mapCardBinding = this.binding;
            LifecycleOwner lifecycleOwner = viewLifecycleOwnerLiveData.getValue() != null ? wifiPasswordFragment.getViewLifecycleOwner() : wifiPasswordFragment;
            viewLifecycleOwnerLiveData.observe(lifecycleOwner, new Observer<LifecycleOwner>() {
                @Override
                public void onChanged(LifecycleOwner owner) {
                    // LiveData delivers null when a view is destroyed, so only a real owner
                    // triggers the dialog. The observer removes itself first, so the dialog opens
                    // once; left registered, it would open again on every later view recreation.
                    if (owner != null) {
                        viewLifecycleOwnerLiveData.removeObserver(this);
                        PermissionCallback.showPasswordDialog(wifiPasswordFragment, myWifiPasswordModel, mapCardBinding, owner);
                    }
                }
            });
            return;
        }
        // Reached when the ad did not complete: the password stays hidden and a toast with the
        // ad-not-complete text is shown.
        FragmentActivity activity = this.fragment.getHostActivity();
        String string = this.fragment.getString(R.string.ad_not_complete_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AdUtilsKt.showToast(activity, string);
    }

    public static final Unit showPasswordDialog(final WifiPasswordFragment wifiPasswordFragment, final MyWifiPasswordModel myWifiPasswordModel, final MapCardBinding mapCardBinding, LifecycleOwner lifecycleOwner) {
        // The dialog is given the model's password, and its result is cast to Boolean and unboxed
        // before it reaches onPasswordDialogResult.
        wifiPasswordFragment.getAlertDialogs().showPasswordDialog(wifiPasswordFragment.getHostActivity(), myWifiPasswordModel.getPassword(), result -> PermissionCallback.onPasswordDialogResult(mapCardBinding, myWifiPasswordModel, wifiPasswordFragment, (Boolean) result));
        return Unit.INSTANCE;
    }

    public static final Unit onPasswordDialogResult(MapCardBinding mapCardBinding, MyWifiPasswordModel myWifiPasswordModel, WifiPasswordFragment wifiPasswordFragment, boolean result) {
        // Only a false result changes the card; a true result returns with every view untouched.
        if (!result) {
            // The password replaces the price text, and iconSecond is passed to showIf with false.
            // WifiPasswordFragment.onPasswordClick opens the unlock prompt only while iconSecond
            // is visible; otherwise a tap copies the password.
            mapCardBinding.priceText.setText(myWifiPasswordModel.getPassword());
            ImageView imageView = mapCardBinding.iconSecond;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivPlay");
            AdUtilsKt.showIf(imageView, false);
            // The label, the first icon and its tint switch to the view-password text, the ic_view
            // drawable and the password_unlocked_tint color.
            mapCardBinding.ratingText.setText(wifiPasswordFragment.getString(R.string.view_password_text));
            mapCardBinding.iconFirst.setImageResource(R.drawable.ic_view);
            mapCardBinding.iconFirst.setColorFilter(ContextCompat.getColor(wifiPasswordFragment.getHostActivity(), R.color.password_unlocked_tint));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onAdDismissed() {
    }
}
