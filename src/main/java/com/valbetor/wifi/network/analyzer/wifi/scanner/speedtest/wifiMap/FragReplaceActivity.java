/*
 * Hosts one full-screen fragment chosen by the "for_key" intent extra, and routes the back action
 * through an interstitial ad call before handing navigation to that fragment. onCreate sets the
 * lazily inflated layout, applies inset padding, reads the key, records it with setActivityName,
 * and builds the matching fragment. It stores that fragment in currentScreen and places it in the
 * container. onBackNavigate logs an analytics event for some keys, then asks the interstitial
 * controller to show an ad, whose callback onBackResult calls currentScreen.navigateBack(). forKey
 * and currentScreen are written in onCreate and read on back.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.ScreenNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.AppSettings;
import app.activity.BaseActivity;
import app.binding.FragmentContainerBinding;

import ads.AdUtilsKt;

import analytics.Analytics;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragReplaceActivity extends BaseActivity {

    /**
     * The binding is inflated on the first getValue(), so getBinding() needs a usable layout
     * inflater; onCreate is its first caller.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragReplaceActivity.createBinding(this));

    /**
     * Stays "" when the intent or its extras are missing; then no fragment is shown and no back
     * event is logged.
     */
    public String forKey = "";

    public FragmentContainerBinding getBinding() {
        return (FragmentContainerBinding) binding$delegate.getValue();
    }


    public static FragmentContainerBinding createBinding(FragReplaceActivity fragReplaceActivity) {

        return FragmentContainerBinding.inflate(fragReplaceActivity.getLayoutInflater());
    }


    /**
     * replace() drops whatever fragment sits in R.id.fragmentContainer, and commit() is
     * asynchronous, so the fragment is not yet attached when this returns.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer,
                fragment).commit();
    }

    /**
     * Null until onCreate matches a known key; onBackResult checks for null, so with an unknown
     * key the back action does nothing after the ad step.
     */
    public ScreenNavigator currentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        AdUtilsKt.applyInsetPadding(getBinding().getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String string = extras.getString("for_key", "");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                this.forKey = string;

                setActivityName(forKey);


                // Keys match exactly and case-sensitively; "for_wifi_map" and "for_wifi_list" both
                // build BaseListActivity with the key passed through, so that fragment tells them
                // apart. An unmatched key leaves the container empty.
                switch (forKey) {
                    case "for_wifi_list": {
                        BaseListActivity fragment = BaseListActivity.Companion.newInstance(forKey, false);
                        currentScreen = fragment;
                        showFragment(fragment);
                        break;

                    }
                    case "for_wifi_map": {
                        BaseListActivity fragment = BaseListActivity.Companion.newInstance(forKey, false);
                        currentScreen = fragment;
                        showFragment(fragment);
                        break;
                    }
                    case "for_wifi_pass_list": {
                        WifiPasswordFragment2 fragment = WifiPasswordFragment2.Companion.newInstance(false);
                        currentScreen = fragment;
                        showFragment(fragment);
                        break;
                    }
                    case "FOR_Wifi_MAP_GUIDE": {
                        NetworkInfoFragment fragment = NetworkInfoFragment.FACTORY.create();
                        currentScreen = fragment;
                        showFragment(fragment);
                        break;
                    }
                    case "for_pass_detail": {
                        WifiPasswordFragment fragment = WifiPasswordFragment.FACTORY.create();
                        currentScreen = fragment;
                        showFragment(fragment);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackNavigate() {
        // Only three keys log an event, and "for_wifi_list" and "for_wifi_pass_list" log the same
        // name; "FOR_Wifi_MAP_GUIDE" and "for_pass_detail" skip logging but still go through the
        // ad call.
        switch (forKey) {
            case "for_wifi_list": {
                Analytics.INSTANCE.logEvent("wifi_password_screen_backpress");
                break;
            }
            case "for_wifi_map": {
                Analytics.INSTANCE.logEvent("wifi_map_screen_backpress");
                break;
            }
            case "for_wifi_pass_list": {

                Analytics.INSTANCE.logEvent("wifi_password_screen_backpress");
                break;
            }
        }
        // Navigation happens only inside the callback, so the screen stays until the ad flow
        // reports back; visibility and cache time come from AppSettings.instance.
        getInterController().showSplashAd(getActivity(),
                "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                AppSettings.instance.getInterstitialVisible(),
                AppSettings.instance.getCacheMs()
                , "main_item_click",
                adShown -> onBackResult(this, adShown));
    }


    /**
     * adShown is ignored, so navigation runs whether or not the ad appeared; the Unit return
     * satisfies the Kotlin function type of the callback, and each hosted screen decides how to
     * leave.
     */
    public static Unit onBackResult(FragReplaceActivity fragReplaceActivity,
                                     boolean adShown) {
        ScreenNavigator currentScreen = fragReplaceActivity.currentScreen;
        if (currentScreen != null) {
            currentScreen.navigateBack();
        }
        return Unit.INSTANCE;
    }

}
