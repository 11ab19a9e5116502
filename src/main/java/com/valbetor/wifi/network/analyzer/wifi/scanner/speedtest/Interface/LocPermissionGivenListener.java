package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.Interface;

/**
 * Told by the location card once location is usable, so the parent shows its real screen.
 */
public interface LocPermissionGivenListener {
    void onLocPermissionGiven();
}
