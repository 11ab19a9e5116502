/*
 * Container fragment that reads "frag_type" from its arguments, picks the child screen for that
 * type, and places either that child or a location prompt into R.id.fragmentContainer.
 * onViewCreated reads the arguments, loadFragmentForType sets currentFragment, and then the GPS,
 * permission and location-service checks decide which child is shown. refresh later re-shows
 * currentFragment without redoing those checks. As a ScreenNavigator, back finishes the hosting
 * activity, and the binding exists only between onCreateView and onDestroyView.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseFragment;
import app.network.ScreenNavigator;

import ui.Refreshable;

import app.binding.FragmentContainerBinding2;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public final class WifiContainerFragment extends BaseFragment implements ScreenNavigator, Refreshable {
    public static final Companion Companion = new Companion(null);

    
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding() throws through
     * checkNotNull outside that window.
     */
    public FragmentContainerBinding2 binding;
    
    public String fragType = "";

    
    /**
     * Stays null for any type other than the two handled, in which case onViewCreated shows
     * nothing.
     */
    public Fragment currentFragment;

    /**
     * Read from the "isInterShowed" argument, defaulting to false when the key is absent.
     */
    public boolean interShown;


    @Override 
    public void onFirstResume() {
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        
        /**
         * The type is stored under "frag_type", the key onViewCreated reads back.
         */
        public final WifiContainerFragment newInstance(String fragType) {
            Intrinsics.checkNotNullParameter(fragType, "fragType");
            WifiContainerFragment fragment = new WifiContainerFragment();
            Bundle args = new Bundle();
            args.putString("frag_type", fragType);

            fragment.setArguments(args);

            return fragment;
        }
    }

    
    public void loadFragmentForType() {

        // For example, "for_wifi_map" gives a WifiMapFragment and "for_wifi_list" gives
        // WifiPasswordFragment2.newInstance(true); any other value leaves currentFragment as it
        // was.
        if (Intrinsics.areEqual(fragType, "for_wifi_map")) {
            currentFragment = WifiMapFragment.Companion.newInstance();


        } else if (Intrinsics.areEqual(fragType, "for_wifi_list")) {
            currentFragment = WifiPasswordFragment2.Companion.newInstance(true);


        }


    }


    public FragmentContainerBinding2 getBinding() {
        FragmentContainerBinding2 fragmentContainerBinding = this.binding;
        Intrinsics.checkNotNull(fragmentContainerBinding);
        return fragmentContainerBinding;
    }

    
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater() and no parent, so the root is not
        // attached to container here.
        binding = FragmentContainerBinding2.inflate(getLayoutInflater());

        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    
    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("frag_type", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.fragType = string;
            this.interShown = arguments.getBoolean("isInterShowed", false);
            loadFragmentForType();
        }
        // Runs on every view creation, so location state is re-checked each time the view is
        // rebuilt.
        Fragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            // Without GPS, location permission and location service, show the prompt screen instead.
            LocationManager locationManager = getLocationManager();
            // The checks short-circuit, so the first failing one is enough to show the prompt,
            // which is built with the same fragType. currentFragment is kept so refresh can show
            // it later.
            if (!locationManager.isProviderEnabled("gps") || !hasLocationPermission() || !isLocationServiceOn()) {
                showChildFragment(InjectableSelectedLanguageActivity.Companion.newInstance(fragType));
            } else {
                showChildFragment(currentFragment);
            }
        }
    }


    /**
     * Any exception from the transaction, such as committing after the state is saved, is
     * swallowed, so the call can silently show nothing.
     */
    public void showChildFragment(Fragment fragment) {
        try {
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        } catch (Exception ignored) {
        }
    }

    @Override 
    public void navigateBack() {
        requireActivity().finish();
    }

    @Override 
    public void onResumeScreen() {

    }

    @Override 
    public void refresh() {

        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            showChildFragment(fragment);
        }
    }


}
