// Stand-in for ToastCompat (me.drakeet.support:toastcompat), which Maven Central does not serve.
// Its job is to keep a Toast from crashing on API 25; here it makes a platform Toast.
package me.drakeet.support.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
