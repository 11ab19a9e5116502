/*
 * Shows a stats card screen inside the host activity and closes that activity when the card's icon
 * is tapped. The view binding is created in onCreateView and held until onDestroyView. Any call to
 * getBinding outside that window throws, because checkNotNull fails on the cleared field.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BackNavigable;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.StatsCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfoFragment extends WifiBaseFragment implements BackNavigable {
    /**
     * Shared factory; the marker-taking constructor only delegates to the no-argument one, and
     * create returns a new fragment on each call.
     */
    public static final Factory FACTORY = new Factory(null);
    public StatsCardBinding binding;
    public ConnectivityManager connectivityManager;
    public WifiManager wifiManager;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkInfoFragment create() {
            return new NetworkInfoFragment();
        }
    }

    public final StatsCardBinding getBinding() {
        StatsCardBinding statsCardBinding = this.binding;
        Intrinsics.checkNotNull(statsCardBinding);
        return statsCardBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is inflated from the fragment's own getLayoutInflater rather than the
        // inflater parameter, and with no parent container.
        this.binding = StatsCardBinding.inflate(getLayoutInflater());
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the card's views are not held once the view is gone, even though the fragment
        // object itself can outlive its view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                NetworkInfoFragment.onBackClick(NetworkInfoFragment.this, view2);
            }
        });
    }

    public static final void onBackClick(NetworkInfoFragment networkInfoFragment, View view) {
        networkInfoFragment.navigateBack();
    }

    @Override
    public void navigateBack() {
        // Back navigation finishes the whole host activity rather than popping this fragment.
        getHostActivity().finish();
    }
}
