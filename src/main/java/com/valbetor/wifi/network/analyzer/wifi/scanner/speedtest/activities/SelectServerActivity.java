/*
 * Lists speed-test servers to choose from and confirms the choice through a timed dialog. The
 * server list and the current choice live in static fields that callers fill through Companion
 * before starting the screen; with no servers the screen closes at once. Tapping a row goes
 * through ServerSelectionListener, which updates the static choice and this activity's
 * sponsorName. The apply button logs an analytics event and shows the dialog, whose right button
 * makes ApplyServerCallback return RESULT_OK. An ad is placed in the progress row: either a
 * collapsible banner or a native ad, chosen by AppSettings.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppSettings;
import app.ads2.CollapsibleBannerActivity;
import app.activity.BaseNativeAdActivity;
import app.binding.FragmentLoadingBinding;

import ads.AdUtilsKt;
import ads.AlertDialogs;

import analytics.Analytics;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

import serverlist.ServerListAdapter;

import java.util.List;
import java.util.Objects;

public final class SelectServerActivity extends SelectServerBaseActivity {

    /**
     * Shared by all instances and read in onCreate, so it must be set through Companion.setServers
     * before the activity is created.
     */
    public static List servers;
    /**
     * Compared with Objects.equals against the list entries to find the row to preselect.
     */
    public static STServer selectedServer;
    public static final Companion Companion = new Companion();

    @Inject
    public AlertDialogs dialogUtils;
    public final Lazy<FragmentLoadingBinding> binding;
    public final Lazy<ServerListAdapter> adapter;
    /**
     * Starts empty and is filled only when a row is tapped, so applying without a tap logs an
     * event with an empty sponsor part.
     */
    public String sponsorName;

    public SelectServerActivity() {
        binding = LazyKt.lazy(() -> FragmentLoadingBinding.inflate(getLayoutInflater()));
        // Created on the first getAdapter call, with a listener bound to this activity and with
        // the shared preferences.
        adapter = LazyKt.lazy(() -> new ServerListAdapter(new ServerSelectionListener(this), getSharePreference()));
        sponsorName = "";
    }

    public static final void setSponsorName(SelectServerActivity activity, String sponsorName) {
        activity.sponsorName = sponsorName;
    }

    public final FragmentLoadingBinding getBinding() {
        return binding.getValue();
    }

    public final ServerListAdapter getAdapter() {
        return adapter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        AdUtilsKt.applyInsetPadding(getBinding().getRoot());

        //ad dynamic load
        AppSettings settings = AppSettings.INSTANCE;
        // When native-first is set, the collapsible banner is shown; otherwise a native ad is
        // requested with the select-server key and the app open count.
        if (settings.getNativeFirst()) {
            boolean isInter = settings.getInterstitialInline();
            initCollapsableBannerAd(isInter, getBinding().progressRow, false, "");
        } else {
            boolean isInline = settings.getNativeInline();
            initSingleIdNativeAd("NATIVE_KEY_FOR_SELECT_SERVER", isInline, getBinding().progressRow,
                    settings.getOpenCount(), "Select_Server_screen", false, false);
        }

        List serverList = servers;
        if (serverList != null && !serverList.isEmpty()) {
            FragmentLoadingBinding screen = getBinding();
            //click listener
            screen.imageOne.setOnClickListener(view -> onBackClick());

            //recycler view setup
            RecyclerView recyclerView = screen.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Finds the first list entry equal to the selected server. With servers A, B, C and B
            // selected the index is 1; with no match it falls back to 0.
            int selectedIndex = 0;
            if (servers != null) {
                selectedIndex = -1;
                int index = 0;
                for (Object server : servers) {
                    if (Objects.equals(server, selectedServer)) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
            }
            selectedIndex = selectedIndex != -1 ? selectedIndex : 0;
            getAdapter().setSelectedPosition(selectedIndex);
            recyclerView.setAdapter(getAdapter());
            getAdapter().setItems(servers);

            screen.imageTwo.setOnClickListener(view -> onApplyClick());
        } else {
            finish();
        }
    }

    private void onApplyClick() {
        Analytics.INSTANCE.logEvent("Speed_test_server_" + sponsorName + "_apply_btn");
        dialogUtils.showTimedDialog(
                getActivity(), getString(R.string.apply_new_server),
                new ApplyServerCallback(this)
        );
    }

    @Override
    public void exitOnBack() {
        Analytics.INSTANCE.logEvent("Select_test_server_screen_backpress");
        finish();
    }

    public static final class Companion {

        private Companion() {
        }

        public final STServer getSelectedServer() {
            return SelectServerActivity.selectedServer;
        }

        public final void setSelectedServer(STServer selectedServer) {
            SelectServerActivity.selectedServer = selectedServer;
        }

        public final void setServers(List servers) {
            SelectServerActivity.servers = servers;
        }
    }
}
