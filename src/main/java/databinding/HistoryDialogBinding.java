/*
 * inflate makes a detached root, and the constructor looks up the message and the two buttons
 * once; getRoot returns that root for the caller to attach.
 */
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
 * Views of R.layout.history_dialog, each field named after its view id.
 */
public final class HistoryDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView txtDialogMessage;
    @NonNull public final Button btnDialogCancel;
    @NonNull public final Button btnDialogDelete;

    private HistoryDialogBinding(@NonNull View root) {
        // The parameter shares the field's name, so this.root is needed to assign the field; the
        // cast throws unless the root is a LinearLayout.
        this.root = (LinearLayout) root;
        txtDialogMessage = root.findViewById(R.id.txtDialogMessage);
        btnDialogCancel = root.findViewById(R.id.btnDialogCancel);
        btnDialogDelete = root.findViewById(R.id.btnDialogDelete);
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
