/*
 * inflate creates the detached view tree of the result layout and hands its root to the private
 * constructor, which finds each view once by id. getRoot returns that same root for the caller to
 * attach.
 */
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
 * Views of R.layout.activity_speed_test_result, each field named after its view id; rootView is
 * the layout's root and resultCard is the card shared as an image.
 */
public final class ActivitySpeedTestResultBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout adFrame;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivDelete;
    @NonNull public final LinearLayout resultCard;
    /**
     * Each measure has a value view and a unit view, except ping, which has only txtPingValue.
     */
    @NonNull public final TextView txtDownloadValue;
    @NonNull public final TextView txtDownloadUnit;
    @NonNull public final TextView txtUploadValue;
    @NonNull public final TextView txtUploadUnit;
    @NonNull public final TextView txtPingValue;
    @NonNull public final TextView txtJitterValue;
    @NonNull public final TextView txtJitterUnit;
    @NonNull public final TextView txtLossValue;
    @NonNull public final TextView txtLossUnit;
    @NonNull public final Button btnTestAgain;
    @NonNull public final TextView txtTestAgainHint;

    /**
     * Private, so inflate is the only way to build one.
     */
    private ActivitySpeedTestResultBinding(@NonNull View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        adFrame = root.findViewById(R.id.adFrame);
        ivBack = root.findViewById(R.id.ivBack);
        ivShare = root.findViewById(R.id.ivShare);
        ivDelete = root.findViewById(R.id.ivDelete);
        resultCard = root.findViewById(R.id.resultCard);
        txtDownloadValue = root.findViewById(R.id.txtDownloadValue);
        txtDownloadUnit = root.findViewById(R.id.txtDownloadUnit);
        txtUploadValue = root.findViewById(R.id.txtUploadValue);
        txtUploadUnit = root.findViewById(R.id.txtUploadUnit);
        txtPingValue = root.findViewById(R.id.txtPingValue);
        txtJitterValue = root.findViewById(R.id.txtJitterValue);
        txtJitterUnit = root.findViewById(R.id.txtJitterUnit);
        txtLossValue = root.findViewById(R.id.txtLossValue);
        txtLossUnit = root.findViewById(R.id.txtLossUnit);
        btnTestAgain = root.findViewById(R.id.btnTestAgain);
        txtTestAgainHint = root.findViewById(R.id.txtTestAgainHint);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the root's layout_ attributes are dropped
        // and the caller must place it.
        return new ActivitySpeedTestResultBinding(inflater.inflate(R.layout.activity_speed_test_result, null, false));
    }
}
