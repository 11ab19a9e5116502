/*
 * Lets an injector hand MainActivity its remote-config loader, native-ad request config, network
 * monitor and ad helper. Each goes through its own static setter, which assigns the value as
 * passed. Setter and field names differ, for example setNetworkMonitor writes mNetworkMonitorImp.
 */
package app.permission.ui;

import helpers.AdHelper;

import app.ads.SingleNativeRequestConfig;

import ads.RemoteConfigLoader;

import solrelia.NetworkMonitor;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MainActivity;

public abstract class MainFields {

    public static void setFireBaseFetch(MainActivity activity,
                                        RemoteConfigLoader field) {
        activity.fireBaseFetch = field;
    }

    public static void setAddSingleNativeRequestConfig(MainActivity activity,
                                                       SingleNativeRequestConfig field) {
        activity.mAddSingleNativeRequestConfig = field;
    }

    public static void setNetworkMonitor(MainActivity activity,
                                         NetworkMonitor field) {
        activity.mNetworkMonitorImp = field;
    }

    public static void setAdHelper(MainActivity activity,
                                   AdHelper field) {
        activity.adHelper = field;
    }
}
