/*
 * Shows one saved Wi-Fi network on a card with a map. The SSID and address fill the text views,
 * and the map is centred on the network's coordinates with a marker. An empty address is looked up
 * by reverse geocoding. Tapping the info row either starts the unlock path (confirmation dialog,
 * then a rewarded ad whose PermissionCallback reveals the password) or copies the password. The
 * card's MapView gets its lifecycle calls forwarded by hand, and the binding lives from
 * onCreateView to onDestroy.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BackNavigable;
import app.network.NetworkUtils;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.ads.AppSettings;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.MapCardBinding;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.RewardedAds;

import app.geocode.AddressLookup;

import ads.AlertDialogs;
import ads.ClipboardHelper;
import ads.ShareUtils;

public final class WifiPasswordFragment extends WifiMapBaseFragment implements BackNavigable {
    public static final Factory FACTORY = new Factory(null);
    public MapCardBinding binding;
    public ClipboardHelper copyController;
    public AddressLookup getAddressAsync;
    /**
     * Assigned in onMapReady, possibly to null; moveCameraTo does nothing while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Uptime in milliseconds of the last accepted info-row tap. It starts at 0, so the first tap
     * passes unless uptime is still under 1500 ms.
     */
    public long lastClickTime;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WifiPasswordFragment create() {
            return new WifiPasswordFragment();
        }
    }

    /**
     * checkNotNull throws while the binding is null, that is, before onCreateView or after
     * onDestroy.
     */
    public final MapCardBinding getBinding() {
        MapCardBinding mapCardBinding = this.binding;
        Intrinsics.checkNotNull(mapCardBinding);
        return mapCardBinding;
    }

    public final ClipboardHelper getCopyController() {
        ClipboardHelper clipboardHelper = this.copyController;
        if (clipboardHelper != null) {
            return clipboardHelper;
        }
        // Both lazy accessors throw UninitializedPropertyAccessException while their field is
        // null; the return null after the throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("copyController");
        return null;
    }

    public final AddressLookup getGetAddressAsync() {
        AddressLookup addressLookup = this.getAddressAsync;
        if (addressLookup != null) {
            return addressLookup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getAddressAsync");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = MapCardBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayoutCompat root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lookup's callback is set to null and the map view destroyed before the binding is
        // dropped, since the map view is only reachable through the binding.
        getGetAddressAsync().setCallback(null);
        if (this.binding != null) {
            this.binding.mapView.onDestroy();
        }
        this.binding = null;
    }

    // The map view's own lifecycle calls are forwarded to it by hand; without them it does not
    // render or release its resources.
    @Override
    public void onStart() {
        super.onStart();
        getBinding().mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getBinding().mapView.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two forwards read the field directly and skip a null binding, a case where
        // getBinding would throw.
        if (this.binding != null) {
            this.binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.binding != null) {
            this.binding.mapView.onLowMemory();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final MapCardBinding binding = getBinding();
        // With no model, the texts, the row click and the map are all left unset; only the back
        // thumbnail gets a listener.
        final MyWifiPasswordModel wifiPasswordModel = NetworkUtils.getWifiPasswordModel();
        if (wifiPasswordModel != null) {
            binding.dateText.setText(wifiPasswordModel.getSsId());
            binding.titleText.setText(wifiPasswordModel.getAdress());
            binding.infoRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    WifiPasswordFragment.onPasswordClick(WifiPasswordFragment.this, binding, wifiPasswordModel, view2);
                }
            });
            // The map view is created with the saved bundle before its map is requested; the map
            // then arrives asynchronously in onMapReady.
            binding.mapView.onCreate(bundle);
            binding.mapView.getMapAsync(map -> WifiPasswordFragment.onMapReady(WifiPasswordFragment.this, wifiPasswordModel, binding, map));
        }
        binding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                WifiPasswordFragment.onBackClick(WifiPasswordFragment.this, view2);
            }
        });
    }

    public static final void onPasswordClick(final WifiPasswordFragment wifiPasswordFragment, MapCardBinding mapCardBinding, final MyWifiPasswordModel myWifiPasswordModel, View view) {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - wifiPasswordFragment.lastClickTime < 1500) {
            return;
        }
        // Only accepted taps update the time. For taps at 0, 1000 and 1600 ms, the second is
        // dropped (1000 < 1500) and the third passes (1600 − 0 = 1600).
        wifiPasswordFragment.lastClickTime = SystemClock.elapsedRealtime();
        // Visibility 0 is View.VISIBLE: while iconSecond is visible the unlock confirmation opens,
        // and once it is not, the tap copies the password instead.
        if (mapCardBinding.iconSecond.getVisibility() == 0) {
            wifiPasswordFragment.showPasswordConfirm(mapCardBinding, myWifiPasswordModel);
        } else {
            wifiPasswordFragment.getCopyController().copyText(myWifiPasswordModel.getPassword());
        }
    }

    public static final void onBackClick(WifiPasswordFragment wifiPasswordFragment, View view) {
        wifiPasswordFragment.navigateBack();
    }

    public final void showPasswordConfirm(final MapCardBinding mapCardBinding, final MyWifiPasswordModel myWifiPasswordModel) {
        // getString needs an attached fragment, so a tap that arrives after detachment shows
        // nothing.
        if (isAdded()) {
            AlertDialogs dialogs = getAlertDialogs();
            FragmentActivity activity = getHostActivity();
            // Runs only if the user confirms: it starts loading the rewarded ad, and the card
            // itself changes later through PermissionCallback.
            Function0 onConfirmed = () -> WifiPasswordFragment.showAuthenticatedPassword(WifiPasswordFragment.this, myWifiPasswordModel, mapCardBinding);
            String title = getString(R.string.unlockpassword_text);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = getString(R.string.view_pasword_confirm);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            dialogs.showMessageDialog(activity, onConfirmed, true, title, message);
        }
    }

    public static final Unit showAuthenticatedPassword(final WifiPasswordFragment wifiPasswordFragment, final MyWifiPasswordModel myWifiPasswordModel, final MapCardBinding mapCardBinding) {
        RewardedAds rewardedAds = RewardedAds.INSTANCE;
        FragmentActivity activity = wifiPasswordFragment.getHostActivity();
        // The ad request gets the splash-preload setting, preferences, network status, consent
        // manager and reward text. It also gets a new PermissionCallback carrying this fragment,
        // the model and the binding.
        rewardedAds.loadRewardedAd(activity, AppSettings.instance.getSplashPreload(), wifiPasswordFragment.getPreferences(), wifiPasswordFragment.getNetworkStatus(), wifiPasswordFragment.getConsentManager(), R.string.reward_password_text, new PermissionCallback(wifiPasswordFragment, myWifiPasswordModel, mapCardBinding));
        return Unit.INSTANCE;
    }

    public static final void onMapReady(WifiPasswordFragment wifiPasswordFragment, MyWifiPasswordModel myWifiPasswordModel, MapCardBinding mapCardBinding, GoogleMap map) {
        // Stored before the null check, so a null map leaves googleMap null and skips every step
        // below.
        wifiPasswordFragment.googleMap = map;
        if (map != null) {
            ShareUtils.INSTANCE.isReady();
            // Reverse geocoding runs only for an empty address; an AddressListener then writes the
            // address it finds into the title text.
            if (myWifiPasswordModel.getAdress().length() == 0) {
                wifiPasswordFragment.getGetAddressAsync().reverseGeocode(myWifiPasswordModel.getLatLng().getLatitude(), myWifiPasswordModel.getLatLng().getLongitude(), new AddressListener(wifiPasswordFragment, mapCardBinding));
            }
            // moveCameraTo reads the googleMap field, so it has to follow the assignment above.
            wifiPasswordFragment.moveCameraTo(myWifiPasswordModel.getLatLng());
            // Map type 1 is GoogleMap.MAP_TYPE_NORMAL.
            map.setMapType(1);
            // The my-location layer is enabled only if fine or coarse location is granted (0 is
            // PERMISSION_GRANTED); enabling it with neither raises a SecurityException.
            if (ContextCompat.checkSelfPermission(wifiPasswordFragment.getHostActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(wifiPasswordFragment.getHostActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    public final void moveCameraTo(MyLatLng myLatLng) {
        try {
            GoogleMap map = this.googleMap;
            if (map != null) {
                // A marker is added at the network's coordinates, and the camera jumps there
                // without animation at zoom 17, bearing 90 degrees and no tilt.
                LatLng latLng = new LatLng(myLatLng.getLatitude(), myLatLng.getLongitude());
                map.addMarker(new MarkerOptions().position(latLng));
                map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(17.0f).bearing(90.0f).tilt(0.0f).build()));
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void navigateBack() {
        // Back finishes the host activity instead of popping a back-stack entry.
        getHostActivity().finish();
    }
}
