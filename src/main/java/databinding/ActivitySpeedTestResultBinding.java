package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

/**
 * Views of R.layout.activity_speed_test_result under the field names SpeedTestResultActivity
 * reads: q root, b ad frame, l back, o share, m delete, g result card (shared as an image),
 * B/A download value/unit, E/y upload value/unit, z ping, x/C jitter value/unit, u/t loss
 * value/unit, d test-again button, F its hint.
 */
public final class ActivitySpeedTestResultBinding implements ViewBinding {
    @NonNull public final LinearLayout q;
    @NonNull public final LinearLayout b;
    @NonNull public final ImageView l;
    @NonNull public final ImageView o;
    @NonNull public final ImageView m;
    @NonNull public final LinearLayout g;
    @NonNull public final TextView B;
    @NonNull public final TextView A;
    @NonNull public final TextView E;
    @NonNull public final TextView y;
    @NonNull public final TextView z;
    @NonNull public final TextView x;
    @NonNull public final TextView C;
    @NonNull public final TextView u;
    @NonNull public final TextView t;
    @NonNull public final Button d;
    @NonNull public final TextView F;

    private ActivitySpeedTestResultBinding(@NonNull View root) {
        q = (LinearLayout) root;
        b = root.findViewById(R.id.adFrame);
        l = root.findViewById(R.id.ivBack);
        o = root.findViewById(R.id.ivShare);
        m = root.findViewById(R.id.ivDelete);
        g = root.findViewById(R.id.resultCard);
        B = root.findViewById(R.id.txtDownloadValue);
        A = root.findViewById(R.id.txtDownloadUnit);
        E = root.findViewById(R.id.txtUploadValue);
        y = root.findViewById(R.id.txtUploadUnit);
        z = root.findViewById(R.id.txtPingValue);
        x = root.findViewById(R.id.txtJitterValue);
        C = root.findViewById(R.id.txtJitterUnit);
        u = root.findViewById(R.id.txtLossValue);
        t = root.findViewById(R.id.txtLossUnit);
        d = root.findViewById(R.id.btnTestAgain);
        F = root.findViewById(R.id.txtTestAgainHint);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return q;
    }

    @NonNull
    public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySpeedTestResultBinding(inflater.inflate(R.layout.activity_speed_test_result, null, false));
    }
}
