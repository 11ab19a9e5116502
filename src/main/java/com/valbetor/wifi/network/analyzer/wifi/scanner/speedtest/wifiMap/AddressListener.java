/*
 * Receives the result of a reverse-geocoding lookup and writes the returned address into the map
 * card's title text, doing the write on the host activity's UI thread.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.binding.MapCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.geocode.AddressLookup;

public final class AddressListener implements AddressLookup.Callback {
    public final WifiPasswordFragment fragment;
    public final MapCardBinding binding;

    public AddressListener(WifiPasswordFragment wifiPasswordFragment, MapCardBinding mapCardBinding) {
        this.fragment = wifiPasswordFragment;
        this.binding = mapCardBinding;
    }

    public static final void showAddress(MapCardBinding mapCardBinding, String address) {
        mapCardBinding.titleText.setText(address);
    }

    @Override
    public void onAddressResult(final String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        final MapCardBinding mapCardBinding = this.binding;
        // View setters must run on the main thread, so the update is posted through runOnUiThread
        // rather than applied directly in the callback.
        this.fragment.getHostActivity().runOnUiThread(() -> AddressListener.showAddress(mapCardBinding, address));
    }
}
