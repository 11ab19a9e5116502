package ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.Interface.LocPermissionGivenListener;

/**
 * A container that can show its chosen child again, as it does once location becomes usable.
 */
public interface Refreshable extends LocPermissionGivenListener {
    void refresh();

    @Override
    default void onLocPermissionGiven() {
        refresh();
    }
}
