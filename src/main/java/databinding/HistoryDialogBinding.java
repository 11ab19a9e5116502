package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

/**
 * Views of R.layout.history_dialog under the field names its readers use: b message, c cancel,
 * d delete.
 */
public final class HistoryDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView b;
    @NonNull public final Button c;
    @NonNull public final Button d;

    private HistoryDialogBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        b = root.findViewById(R.id.txtDialogMessage);
        c = root.findViewById(R.id.btnDialogCancel);
        d = root.findViewById(R.id.btnDialogDelete);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return new HistoryDialogBinding(inflater.inflate(R.layout.history_dialog, null, false));
    }
}
