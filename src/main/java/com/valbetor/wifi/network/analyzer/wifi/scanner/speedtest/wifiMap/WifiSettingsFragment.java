/*
 * Prompt screen asking the user to turn Wi‑Fi on: the close icon finishes the host activity, and
 * the action button opens the system Wi‑Fi settings. onViewCreated wires both listeners and then
 * picks texts from the "frag_type" argument set by the companion factory. For "for_wifi_map" and
 * "for_wifi_list" the title and subtitle are the same and only the value text differs. The binding
 * lives only between onCreateView and onDestroyView.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseContentFragment;
import app.network.ScreenNavigator;

import app.binding.ConstraintButtonBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WifiSettingsFragment extends BaseContentFragment implements ScreenNavigator {


    public static final Companion Companion = new Companion(null);
    /**
     * Null outside the view lifetime, when getBinding() throws through checkNotNull.
     */
    public ConstraintButtonBinding binding;

    public ConstraintButtonBinding getBinding() {
        ConstraintButtonBinding constraintButtonBinding = this.binding;
        Intrinsics.checkNotNull(constraintButtonBinding);
        return constraintButtonBinding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Accepts any string, but only "for_wifi_map" and "for_wifi_list" change the displayed
         * text.
         */
        public final WifiSettingsFragment newInstance(String fragType) {
            Intrinsics.checkNotNullParameter(fragType, "fragType");
            WifiSettingsFragment fragment = new WifiSettingsFragment();
            Bundle args = new Bundle();
            args.putString("frag_type", fragType);

            fragment.setArguments(args);

            return fragment;
        }
    }


    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the returned root is attached by the fragment system, not
        // here.
        this.binding = ConstraintButtonBinding.inflate(getLayoutInflater());

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }


    /**
     * Finishing the activity has the same effect as navigateBack, so close and back leave the
     * screen the same way.
     */
    public static void onCloseClick(WifiSettingsFragment wifiSettingsFragment, View view) {
        wifiSettingsFragment.requireActivity().finish();
    }


    public static void onSettingsClick(WifiSettingsFragment wifiSettingsFragment, View view) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // resolveActivity returns null when no app handles ACTION_WIFI_SETTINGS; skipping
        // startActivity then avoids ActivityNotFoundException, and the click does nothing.
        if (intent.resolveActivity(wifiSettingsFragment.requireActivity().getPackageManager()) != null) {
            wifiSettingsFragment.startActivity(intent);
        }
    }

    
    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // The local binding and later getBinding() calls refer to the same object during this
        // call.
        final ConstraintButtonBinding binding = getBinding();
        binding.iconView.setOnClickListener(view1 -> WifiSettingsFragment.onCloseClick(this, view1));
        getBinding().actionButton.setOnClickListener(view1 -> WifiSettingsFragment.onSettingsClick(this, view1));


        Bundle arguments = getArguments();
        if (arguments != null) {
            String fragType = arguments.getString("frag_type", "");
            // Missing arguments or any other type leave the layout's own default texts in place.
            if (Intrinsics.areEqual(fragType, "for_wifi_map")) {
                binding.subtitleText.setText(getString(R.string.turn_on));
                binding.titleText.setText(getString(R.string.wi_fi));
                getBinding().valueText.setText(getString(R.string.enable_wifi_services));
            } else if (Intrinsics.areEqual(fragType, "for_wifi_list")) {
                binding.subtitleText.setText(getString(R.string.turn_on));
                binding.titleText.setText(getString(R.string.wi_fi));
                getBinding().valueText.setText(getString(R.string.enable_wifi_service_to));

            }
        }

    }

    
    @Override 
    public void navigateBack() {
        requireActivity().finish();
    }
}
