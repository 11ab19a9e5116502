/*
 * Two static setters give SelectedLanguageActivity its injected parts. setLanguagePreference
 * stores a SingleNativeRequestConfig in addSingleNativeRequestConfig, and setLanguageList stores
 * the SelectableAdapter in selectLanguageAdapter.
 */
package app.permission.ui;

import adapters.SelectableAdapter;

import app.ads.SingleNativeRequestConfig;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectedLanguageActivity;

public abstract class SelectedLanguageFields {

    public static void setLanguagePreference(SelectedLanguageActivity activity,
                                             SingleNativeRequestConfig field) {
        activity.addSingleNativeRequestConfig = field;
    }

    public static void setLanguageList(SelectedLanguageActivity activity,
                                       SelectableAdapter field) {
        activity.selectLanguageAdapter = field;
    }
}
