package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;
import app.network.BaseFragment;

/**
 * Base of the fragments that show a banner. loadBanner serves any fragment: the banner comes from
 * the hosting screen's banner loader, and the frame is hidden when the host has none.
 */
public abstract class HighBannerHostActivity extends BaseFragment {

    /** Injection hook; the fragment bases override it. */
    public void inject() {
    }

    public static void loadBanner(Fragment fragment, boolean enabled, LinearLayout frame) {
        FragmentActivity host = fragment.getActivity();
        if (host instanceof BaseActivity) {
            ((BaseActivity) host).loadBanner(enabled, frame, "");
        } else {
            frame.setVisibility(View.GONE);
        }
    }
}
