/*
 * inflate finds the progress bar and its text in the detached tree, then passes them with the root
 * to the constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

/**
 * Views of R.layout.activity_splash: the root, the progress bar and its percentage text.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout splashMain;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtProgress;

    /**
     * Takes views that are already found, so it does no lookups of its own.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout splashMain, @NonNull ProgressBar progressBar,
                                  @NonNull TextView txtProgress) {
        this.splashMain = splashMain;
        this.progressBar = progressBar;
        this.txtProgress = txtProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return splashMain;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // The cast throws ClassCastException unless activity_splash's root is a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) root,
                root.findViewById(R.id.progressBar), root.findViewById(R.id.txtProgress));
    }
}
