/*
 * Static setters that let an injector fill BlockDataActivity's fields from outside.
 * setBlockDataHelper writes the KeyboardHider into inputController, and setPowerManager writes
 * mPowerManager.
 */
package app.permission.ui;

import android.os.PowerManager;

import ads.KeyboardHider;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.BlockDataActivity;

public abstract class BlockDataFields {

    public static void setBlockDataHelper(BlockDataActivity activity,
                                          KeyboardHider field) {
        activity.inputController = field;
    }

    public static void setPowerManager(BlockDataActivity activity,
                                       PowerManager field) {
        activity.mPowerManager = field;
    }
}
