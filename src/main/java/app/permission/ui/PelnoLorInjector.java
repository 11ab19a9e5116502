package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.PelnoLorActivity;

/**
 * Receives a PelnoLorActivity whose fields are to be filled in.
 */
public interface PelnoLorInjector {
    void inject(PelnoLorActivity activity);
}
