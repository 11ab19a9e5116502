package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.GraphActivity;

import p7.I_2;

public abstract class GraphFields {

    /**
     * Stores the I_2 instance in graphHelper as passed.
     */
    public static void setGraphHelper(GraphActivity activity,
                                      I_2 field) {
        activity.graphHelper = field;
    }
}
