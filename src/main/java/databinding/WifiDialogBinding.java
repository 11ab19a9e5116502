/*
 * inflate looks up both buttons in the detached tree and passes them with the root to the
 * constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

/**
 * Views of R.layout.wifi_dialog: the no-connection prompt with its two buttons.
 */
public final class WifiDialogBinding implements ViewBinding {
    /**
     * Private, unlike the button fields; getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton dialogYes;

    @NonNull
    public final MaterialButton dialogCancel;

    /**
     * Takes views that are already found, so it does no lookups.
     */
    private WifiDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton dialogYes,
                              @NonNull MaterialButton dialogCancel) {
        this.rootView = rootView;
        this.dialogYes = dialogYes;
        this.dialogCancel = dialogCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.wifi_dialog, null, false);
        // The cast throws ClassCastException unless wifi_dialog's root is a LinearLayout.
        return new WifiDialogBinding((LinearLayout) root,
                root.findViewById(R.id.dialogYes), root.findViewById(R.id.dialogCancel));
    }
}
