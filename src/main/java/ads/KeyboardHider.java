/*
 * Hides the soft keyboard for whatever view has focus in a given Activity, using the
 * InputMethodManager supplied when the helper is built.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

/** Hides the soft keyboard from within an Activity. */
public final class KeyboardHider {
    public final InputMethodManager inputMethodManager;

    public KeyboardHider(InputMethodManager inputMethodManager) {
        Intrinsics.checkNotNullParameter(inputMethodManager, "inputMethodManager");
        this.inputMethodManager = inputMethodManager;
    }

    public final void hideKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            View focusedView = activity.getCurrentFocus();
            // A new View that is not attached to a window has no window token, so getWindowToken
            // below returns null rather than throwing.
            if (focusedView == null) focusedView = new View(activity);
            // Any exception from the focus lookup or this call is swallowed, so a failure leaves
            // the keyboard as it was.
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
