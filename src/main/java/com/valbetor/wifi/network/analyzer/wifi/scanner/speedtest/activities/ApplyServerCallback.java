/*
 * Dialog callback for the server-selection screen: pressing the right button reports RESULT_OK to
 * the caller and closes the screen, while the result and left-button callbacks do nothing.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.app.Activity;

import ads.AlertDialogs;

public final class ApplyServerCallback implements AlertDialogs.DialogCallback {
    public final SelectServerActivity activity;

    public ApplyServerCallback(SelectServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
    }

    @Override
    public void onLeft() {
    }

    @Override
    public void onRight() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
