package app.ads;

import java.util.ArrayList;

/**
 * Holds static session state only. Callers receive the live lists and change them directly.
 */
public abstract class AdSessionState {
    public static final ArrayList history = new ArrayList();
    public static ArrayList queue = new ArrayList();

    public static final ArrayList getHistory() {
        return history;
    }

    public static final ArrayList getQueue() {
        return queue;
    }

    public static final void recordShowTime() {
        // This stores wall-clock epoch milliseconds in AppSettings.lastShowTime.
        AppSettings.instance.setLastShowTime(System.currentTimeMillis());
    }
}
