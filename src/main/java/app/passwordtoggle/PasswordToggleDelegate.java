/*
 * Icon delegate that masks and unmasks the attached EditText by swapping its transformation method
 * when the end icon is clicked. After each swap, text change or new EditText, it calls
 * updateIconState so the icon's checked state follows the mask. The click listener, isIconChecked
 * and hidePassword all read or write the single editText field. Until setEditText is called, the
 * click does nothing and the icon reads as checked.
 */
package app.passwordtoggle;

import app.resources.IconModeIds;
import app.resources.IconResIds;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.a_2;

/**
 * A {@link IconDelegate} which is responsible for making the password field visible
 * and invisible.
 */
public class PasswordToggleDelegate extends IconDelegate {

    /**
     * Starts at DEFAULT and changes only when the constructor gets a nonzero custom mode.
     */
    public int iconMode = IconModeIds.DEFAULT;

    public EditText editText;
    public final View.OnClickListener onIconClickListener =
            view -> {
                if (editText == null) {
                    return;
                }

                // The end of the selection is saved before the swap so the cursor can be put back
                // afterwards.
                int selection = editText.getSelectionEnd();
                // isPasswordVisible is true while a PasswordTransformationMethod is installed. In
                // that case this branch removes the mask; otherwise it puts the mask on.
                if (isPasswordVisible()) {
                    editText.setTransformationMethod(null);
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // getSelectionEnd returns -1 when there is no selection, so only a real position
                // is restored.
                if (selection >= 0) {
                    editText.setSelection(selection);
                }

                updateIconState();
            };

    public PasswordToggleDelegate(a_2 textInputLayout, int passwordToggleCustomIconMode) {
        super(textInputLayout);


        // Zero means no custom mode and leaves DEFAULT in place.
        if (passwordToggleCustomIconMode != 0) {
            iconMode = passwordToggleCustomIconMode;
        }
    }

    /**
     * The whole input type must equal one of these exact values, so a type with any extra flag
     * bits does not match. A null EditText gives false.
     */
    public static boolean isPasswordInputType(EditText editText) {
        return editText != null
                && (editText.getInputType() == 16
                || editText.getInputType() == 128
                || editText.getInputType() == 144
                || editText.getInputType() == 224);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateIconState();
    }

    @Override
    public int getIconDrawableResId() {
        return IconResIds.PASSWORD_TOGGLE_ICON;
    }

    @Override
    public int getIconMode() {
        return iconMode;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public boolean isIconChecked() {
        // Checked while the mask is on, since isPasswordVisible reports a
        // PasswordTransformationMethod.
        return !isPasswordVisible();
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
        updateIconState();
    }

    @Override
    public void restorePasswordTransformation() {
        // Re-masks only fields whose input type passes isPasswordInputType. hidePassword below
        // masks any attached field whatever its type.
        if (isPasswordInputType(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void hidePassword() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public final boolean isPasswordVisible() {
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
