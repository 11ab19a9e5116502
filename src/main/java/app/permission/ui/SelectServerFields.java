/*
 * One static setter puts an injected AlertDialogs into SelectServerActivity's dialogUtils field.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectServerActivity;

import ads.AlertDialogs;

public abstract class SelectServerFields {

    public static void setDialogUtils(SelectServerActivity activity,
                                      AlertDialogs field) {
        activity.dialogUtils = field;
    }
}
