/*
 * Passes row taps from the server list adapter to SelectServerActivity. The tapped server becomes
 * the shared static selection, and its sponsor, turned into text, becomes the activity's
 * sponsorName for the apply analytics event.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer;

import serverlist.ServerListAdapter;

public final class ServerSelectionListener implements ServerListAdapter.ServerSelectListener {
    public final SelectServerActivity activity;

    public ServerSelectionListener(SelectServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerSelected(STServer server) {
        SelectServerActivity.Companion companion = SelectServerActivity.Companion;
        companion.setSelectedServer(server);

        SelectServerActivity.setSponsorName(
                activity,
                String.valueOf(companion.getSelectedServer().getSponsor())
        );
    }
}
