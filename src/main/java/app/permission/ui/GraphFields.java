/*
 * Gives GraphActivity its coroutine dispatcher from outside, through one static setter for an
 * injector to call.
 */
package app.permission.ui;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.GraphActivity;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class GraphFields {

    /**
     * Stores the dispatcher in coroutineDispatcher as passed.
     */
    public static void setGraphHelper(GraphActivity activity,
                                      CoroutineDispatcher field) {
        activity.coroutineDispatcher = field;
    }
}
