/*
 * One static setter puts an injected ServerAdapter into MeterStyleActivity's mMeterStyleAdapter,
 * despite being named setMeterHelper.
 */
package app.permission.ui;

import adapters.ServerAdapter;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MeterStyleActivity;

public abstract class MeterStyleFields {

    public static void setMeterHelper(MeterStyleActivity activity,
                                      ServerAdapter field) {
        activity.mMeterStyleAdapter = field;
    }
}
