/*
 * Builds and shows the app's custom-styled modal dialogs over a caller's Activity and reports user
 * actions back through DialogCallback, Kotlin function objects or a preference write. Each show
 * method inflates a view binding, wraps it in an AppCompat AlertDialog with a transparent window
 * background, wires its buttons and show/dismiss listeners, then displays it. Every dialog except
 * the password one is stored in the shared field dialog, so each new show replaces the previous
 * reference, and dismissDialog/showDialog act only on whichever dialog was stored last. Showing,
 * dismissing and most callbacks are skipped once the host Activity is finishing or destroyed, and
 * window exceptions from show or dismiss are swallowed.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.binding.AnimatedCardBinding;
import app.binding.DetailItemBinding;
import app.binding.EmptyStateBinding;
import app.binding.LoadingBannerBinding;
import app.binding.LottieTextBinding;
import app.binding.SelectableItemBinding;
import app.binding.StatsRowBinding;
import app.binding.TableRowBinding;
import app.prefs.AppPreferences;

import analytics.Analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogs {
    /**
     * Single slot shared by every show method except showPasswordDialog; assigning a new dialog
     * here without dismissing the old one leaves the old one on screen but out of reach of
     * dismissDialog.
     */
    public AlertDialog dialog;

    /**
     * Kept apart from dialog so the password prompt can coexist with, and is never dismissed by,
     * the other dialogs.
     */
    public AlertDialog passwordDialog;

    /**
     * Shows pass as the message in a non-cancellable dialog whose only exit is its button;
     * callback receives true when the dialog appears and false when it is dismissed, each only
     * while context is still alive.
     */
    public final void showPasswordDialog(Activity context, String pass, final Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pass, "pass");
        Intrinsics.checkNotNullParameter(callback, "callback");
        EmptyStateBinding binding = EmptyStateBinding.inflate(context.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        passwordDialog = builder.create();
        if (null != passwordDialog) {
            Window window = passwordDialog.getWindow();
            if (null != window) {
                // A ColorDrawable of 0 is fully transparent, so the inflated layout's own
                // background shape is all that shows instead of the default dialog frame; every
                // dialog here does the same.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            passwordDialog.setCancelable(false);
            passwordDialog.setCanceledOnTouchOutside(false);
            passwordDialog.setOnShowListener(dialog -> {
                if (!context.isFinishing() && !context.isDestroyed()) {
                    callback.invoke(true);
                }
            });
            passwordDialog.setOnDismissListener(dialog -> {
                if (!context.isFinishing() && !context.isDestroyed()) {
                    callback.invoke(false);
                }
            });
        }
        binding.message.setText(pass);
        binding.button.setOnClickListener(view -> {

            try {
                // This path checks isFinishing but not isDestroyed, unlike dismissDialog; an
                // exception thrown by dismiss on a detached window is swallowed.
                if (null != passwordDialog && passwordDialog.isShowing()) {
                    if (!context.isFinishing()) {
                        passwordDialog.dismiss();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        try {
            // Re-showing is skipped if the same dialog is already visible, so calling this twice
            // in a row does not stack windows for the first instance.
            if (null != passwordDialog && !passwordDialog.isShowing() && !context.isFinishing()) {
                passwordDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Dismisses whatever dialog currently holds, only when it is visible and the activity is
     * alive; a null field or an exception from the window manager leaves it as a no-op.
     */
    public final void dismissDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            final Dialog current = dialog;
            if (null != current) {
                if (current.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    current.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The counterpart of dismissDialog: shows the stored dialog only when hidden and the activity
     * is alive. activity is not null-checked here, but a null activity would throw inside the try
     * and be swallowed, leaving the dialog unshown.
     */
    public final void showDialog(Activity activity) {
        try {
            final Dialog current = dialog;
            if (null != current) {
                if (!current.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    current.show();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Title-and-two-button dialog: tvAlert is the title, msg the body, tvLeft/tvRight the button
     * labels; cancellable governs both back-press and outside-touch dismissal, and isStatus and
     * titleBarHideVisibility only restyle the header.
     */
    public final void showAlertDialog(Activity activity, String tvAlert, String msg, String tvLeft, String tvRight, boolean cancellable, boolean titleBarHideVisibility, boolean isStatus, DialogCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tvAlert, "tvAlert");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tvLeft, "tvLeft");
        Intrinsics.checkNotNullParameter(tvRight, "tvRight");

        Dialog current = dialog;
        if (null != current) {
            // If a stored dialog is still visible the request is dropped rather than replacing it.
            // When the activity is finishing, the method proceeds to build the dialog, but
            // showDialog will then refuse to show it.
            if (current.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                return;
            }
        }
        DetailItemBinding binding = DetailItemBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(cancellable);
        alertDialog.setCanceledOnTouchOutside(cancellable);
        Window window = alertDialog.getWindow();

        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Stored before the listeners and buttons are wired because the button handlers go through
        // dismissDialog, which reads this field.
        dialog = alertDialog;
        // The lambda parameter shadows the field; callback receives onResult(true) on show and
        // onResult(false) on every dismissal, including the one caused by pressing either button.
        alertDialog.setOnDismissListener(dialog -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (null != callback)
                    callback.onResult(false);
            }
        });
        alertDialog.setOnShowListener(dialog -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (null != callback)
                    callback.onResult(true);
            }
        });

        // The status variant recolours only the title text to the app's accent colour; the rest of
        // the layout keeps its defaults.
        if (isStatus) {
            binding.label.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }

        // Passes true to AdUtilsKt.showIf for both the badge and the icon and puts the startCall
        // string in the badge.
        if (titleBarHideVisibility) {
            final TextView tvTapOnStart = binding.badge;
            Intrinsics.checkNotNullExpressionValue(tvTapOnStart, "tvTapOnStart");
            AdUtilsKt.showIf(tvTapOnStart, true);
            final AppCompatImageView ivAlert = binding.icon;
            Intrinsics.checkNotNullExpressionValue(ivAlert, "ivAlert");
            AdUtilsKt.showIf(ivAlert, true);
            binding.badge.setText(activity.getString(R.string.startCall));
        } else {
            // Only the icon gets showIf false here; the badge is left however the layout defines
            // it.
            final AppCompatImageView ivAlert = binding.icon;
            Intrinsics.checkNotNullExpressionValue(ivAlert, "ivAlert");
            AdUtilsKt.showIf(ivAlert, false);
        }
        binding.label.setText(tvAlert);

        binding.caption.setText(msg);
        binding.primaryText.setText(tvLeft);
        binding.secondaryText.setText(tvRight);
        // Each button dismisses first and then calls onLeft or onRight, so the caller receives
        // both the button event and an onResult(false) from the dismiss listener.
        binding.primaryText.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onLeft();
        });

        binding.secondaryText.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onRight();

        });

        showDialog(activity);
    }

    /**
     * Same contract as showAlertDialog with a different layout, but without the early return: a
     * dialog already showing is not checked for, and the field is simply overwritten with the new
     * one.
     */
    public final void showConfirmDialog(Activity activity, String tvAlert, String msg, String tvLeft, String tvRight, boolean cancellable, DialogCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tvAlert, "tvAlert");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tvLeft, "tvLeft");
        Intrinsics.checkNotNullParameter(tvRight, "tvRight");

        TableRowBinding binding = TableRowBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(cancellable);
        alertDialog.setCanceledOnTouchOutside(cancellable);
        Window window = alertDialog.getWindow();

        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // From here dismissDialog and showDialog refer to this confirm dialog, not any earlier
        // one.
        dialog = alertDialog;
        alertDialog.setOnDismissListener(dialog -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (null != callback)
                    callback.onResult(false);
            }
        });
        alertDialog.setOnShowListener(dialog -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (null != callback)
                    callback.onResult(true);
            }
        });
        binding.cell1.setText(tvAlert);
        binding.cell2.setText(msg);
        binding.cell3.setText(tvLeft);
        binding.cell4.setText(tvRight);
        binding.cell3.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onLeft();
        });
        binding.cell4.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onRight();
        });

        showDialog(activity);
    }

    /**
     * Non-cancellable help dialog closed by either its cross icon or its content area;
     * closeCallBack gets true on show and false on dismiss, and the checkbox writes the
     * strength_help_show preference unless needToHide is set.
     */
    public final void showSignalStrengthDialog(Activity activity, AppPreferences pref, boolean needToHide, Function1 closeCallBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(closeCallBack, "closeCallBack");
        SelectableItemBinding binding = SelectableItemBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        if (null != dialog) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Logged when the dialog is built, before showDialog decides whether it can actually
        // appear.
        Analytics.INSTANCE.trackEvent("Signal_strength_dialog");
        binding.icon.setOnClickListener(view -> {
            Analytics.INSTANCE.trackEvent("Signal_strength_dialog_cross_btn");
            dismissDialog(activity);
        });
        // Both close paths dismiss identically and differ only in the analytics event name.
        binding.contentLayout.setOnClickListener(view -> {
            Analytics.INSTANCE.trackEvent("Signal_strength_dialog_done_btn");
            dismissDialog(activity);
        });
        if (null != dialog) {
            // Unlike the dismiss listener below, the show callback does not check the activity
            // state.
            dialog.setOnShowListener(dialog -> {
                closeCallBack.invoke(true);
            });
        }
        if (null != dialog) {
            dialog.setOnDismissListener(dialog -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    closeCallBack.invoke(false);
                }
            });
        }
        // With the checkbox hidden no listener is attached, so the preference keeps whatever value
        // it had.
        if (needToHide) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            // a checked box stops the help dialog from being shown again
            binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    pref.putBoolean("strength_help_show", false);
                } else {
                    pref.putBoolean("strength_help_show", true);
                }
            });
        }
        showDialog(activity);
    }

    /**
     * No-network dialog: needToShow selects the longer message and enables a Settings button that
     * opens Wi-Fi settings; otherwise that button has an empty label and only dismisses.
     */
    public final void showWifiDialog(Activity activity, boolean needToShow, DialogCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Dialog current = dialog;
        if (null != current) {
            // A visible stored dialog of any kind blocks this one, the same guard used by
            // showAlertDialog.
            if (current.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                return;
            }
        }

        StatsRowBinding binding = StatsRowBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        // No show or dismiss listener is registered here, so onResult is not reported for this
        // dialog.
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.cell2.setText(needToShow ? activity.getString(R.string.no_network_1) : activity.getString(R.string.no_network));
        // With needToShow false the first button still exists and is clickable, just with empty
        // text.
        binding.cell3.setText(needToShow ? activity.getString(R.string.settings) : "");
        binding.cell4.setText(activity.getString(R.string.cancel));
        // Order is dismiss, then callback.onRight, then the settings launch, so the callback runs
        // before the settings screen opens.
        binding.cell3.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onRight();
            if (needToShow) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // resolveActivity returns null when no installed activity handles the Wi-Fi
                // settings action; skipping the launch then avoids ActivityNotFoundException.
                if (null != intent.resolveActivity(activity.getPackageManager())) {
                    activity.startActivity(intent);
                }
            }
        });
        // The cancel button also calls onRight, so callers cannot tell the two buttons apart
        // through the callback.
        binding.cell4.setOnClickListener(view -> {
            dismissDialog(activity);
            if (null != callback)
                callback.onRight();
        });
        showDialog(activity);
    }

    /**
     * Not cancellable, so it closes only through the timer. After 3000 ms it dismisses the dialog
     * it built and calls onRight, even if the show was skipped.
     */
    public final void showTimedDialog(Activity context, String title, DialogCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        LottieTextBinding binding = LottieTextBinding.inflate(context.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        binding.title.setText(title);

        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        showDialog(context);
        // closes itself after three seconds
        final Dialog timedDialog = dialog;
        binding.getRoot().postDelayed(
                () -> {
                    try {
                        // Dismissal is skipped if the dialog is already gone or the activity is
                        // ending, but onRight below still runs in those cases.
                        if (null != timedDialog && timedDialog.isShowing() && !context.isFinishing() && !context.isDestroyed()) {
                            timedDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    if (null != callback)
                        callback.onRight();
                }, 3000
        );
    }

    /**
     * Title-and-description dialog whose footer runs onClick and then closes it;
     * needDismissOnTouchOutSide controls both back-press and outside-touch cancelling.
     */
    public final void showMessageDialog(Activity context, Function0 onClick, boolean needDismissOnTouchOutSide, String title, String description) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        LoadingBannerBinding binding = LoadingBannerBinding.inflate(context.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog messageDialog = builder.create();
        messageDialog.setCancelable(needDismissOnTouchOutSide);
        messageDialog.setCanceledOnTouchOutside(needDismissOnTouchOutSide);
        Window window = messageDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog = messageDialog;
        // this.dialog is needed because the lambda parameter shadows the field; clearing it lets
        // later guards such as showAlertDialog's see that no stored dialog remains.
        messageDialog.setOnDismissListener(dialog -> this.dialog = null);
        binding.titleText.setText(title);
        binding.captionText.setText(description);
        // onClick runs while the dialog is still showing, before dismissDialog closes it.
        binding.footer.setOnClickListener(view -> {
            onClick.invoke();
            dismissDialog(context);
        });
        showDialog(context);
    }

    /**
     * Button and visibility events for the dialogs built with it; onLeft and onRight mark which
     * button was pressed.
     */
    public interface DialogCallback {
        void onLeft();

        void onRight();

        /**
         * Registered as true when a dialog appears and false when it is dismissed, in the methods
         * that attach show/dismiss listeners.
         */
        void onResult(boolean result);
    }

    /**
     * Non-cancellable dialog closed only by tapping its image; onDismiss runs after it closes, if
     * the activity is still alive.
     */
    public final void showDismissibleDialog(Activity context, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        AnimatedCardBinding binding = AnimatedCardBinding.inflate(context.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(dialog -> {
                // The field is cleared before onDismiss runs, so code inside onDismiss can show
                // another dialog without hitting the visible-dialog guards.
                this.dialog = null;
                if (!context.isFinishing() && !context.isDestroyed()) {
                    onDismiss.invoke();
                }
            });
        }
        showDialog(context);
        // Wired after showDialog; the click still goes through dismissDialog, which only closes
        // the dialog while it is the one stored in the field.
        binding.image.setOnClickListener(view -> {
            dismissDialog(context);
        });
    }


}
