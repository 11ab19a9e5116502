package app.optimizer;

import androidx.annotation.NonNull;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui.ElneLorActivity;

/**
 * Single-method callback that receives a non-null ElneLorActivity.
 */
public interface ActivityCallback {
    void onActivityReady(@NonNull ElneLorActivity activity);
}
