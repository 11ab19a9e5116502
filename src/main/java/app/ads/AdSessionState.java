/*
 * Holds ad session lists in static fields shared by the whole process, and records the current
 * time in AppSettings whenever recordShowTime runs.
 */
package app.ads;

import java.util.ArrayList;

public abstract class AdSessionState {
    public static final ArrayList<InterstitialSingleModel> history = new ArrayList<>();
    public static ArrayList<AdHolder> queue = new ArrayList<>();

    public static final ArrayList<InterstitialSingleModel> getHistory() {
        return history;
    }

    public static final ArrayList<AdHolder> getQueue() {
        return queue;
    }

    public static final void recordShowTime() {
        AppSettings.instance.setLastShowTime(System.currentTimeMillis());
    }
}
