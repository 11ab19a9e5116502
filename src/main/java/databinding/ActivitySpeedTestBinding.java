/*
 * inflate builds the layout's view tree without a parent, then the private constructor looks up
 * every view once by id. Each field therefore points at the same view for the binding's whole
 * life. The caller attaches getRoot(), as setContentView does on the speed-test screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.LineChart;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

/**
 * Views of R.layout.activity_speed_test. progressText (the name SpeedTestBinding readers use) is
 * the same view as progressValue.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout speedTestMain;
    @NonNull
    public final TextView txtProvider;
    @NonNull
    public final TextView sponsorText;
    @NonNull
    public final Button btnChangeServer;
    @NonNull
    public final TextView txtPing;
    @NonNull
    public final TextView txtJitter;
    @NonNull
    public final TextView txtDownload;
    @NonNull
    public final TextView txtDownloadSpeed;
    @NonNull
    public final TextView txtUpload;
    @NonNull
    public final TextView txtUploadSpeed;
    @NonNull
    public final SpeedView speedView;
    @NonNull
    public final TextView progressValue;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ProgressBar progressIndicator;
    /**
     * The LineChart that the activity fills with three data sets.
     */
    @NonNull
    public final LineChart chart;
    @NonNull
    public final TextView statusText;
    /**
     * Holds the Start button; the activity shows and hides this container.
     */
    @NonNull
    public final LinearLayout startContainer;
    @NonNull
    public final Button btnStart;

    /**
     * Private, so inflate is the only way to get one.
     */
    private ActivitySpeedTestBinding(@NonNull View root) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        this.speedTestMain = (LinearLayout) root;
        this.txtProvider = root.findViewById(R.id.txtProvider);
        this.sponsorText = root.findViewById(R.id.sponsorText);
        this.btnChangeServer = root.findViewById(R.id.btnChangeServer);
        this.txtPing = root.findViewById(R.id.txtPing);
        this.txtJitter = root.findViewById(R.id.txtJitter);
        this.txtDownload = root.findViewById(R.id.txtDownload);
        this.txtDownloadSpeed = root.findViewById(R.id.txtDownloadSpeed);
        this.txtUpload = root.findViewById(R.id.txtUpload);
        this.txtUploadSpeed = root.findViewById(R.id.txtUploadSpeed);
        this.speedView = root.findViewById(R.id.speedView);
        this.progressValue = root.findViewById(R.id.progressValue);
        this.progressText = this.progressValue;
        this.progressIndicator = root.findViewById(R.id.progressIndicator);
        this.chart = root.findViewById(R.id.chart);
        this.statusText = root.findViewById(R.id.statusText);
        this.startContainer = root.findViewById(R.id.startContainer);
        this.btnStart = root.findViewById(R.id.btnStart);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return speedTestMain;
    }

    @NonNull
    public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, and its layout_
        // attributes are dropped because no parent builds layout params for it.
        return new ActivitySpeedTestBinding(inflater.inflate(R.layout.activity_speed_test, null, false));
    }
}
