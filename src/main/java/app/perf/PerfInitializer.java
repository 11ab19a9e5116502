/*
 * Startup wiring done entirely in the constructor. It gives PerfConfig the app context, registers
 * the app state tracker and gives it a PerfListener, and, when a start marker is given, prepares
 * an app start trace and runs a task on the executor. Gauge collection starts last in every case.
 */
package app.perf;

import android.content.Context;

import app.core.AppInstance;
import app.core.AppStartMarker;
import app.perf.config.PerfConfig;
import app.perf.state.AppStateTracker;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {
    public PerfInitializer(AppInstance app, AppStartMarker startMarker, Executor executor) {
        Context context = app.getContext();
        PerfConfig.getInstance().setContext(context);
        AppStateTracker stateTracker = AppStateTracker.getInstance();
        stateTracker.register(context);
        stateTracker.setListener(new PerfListener());
        // A null marker skips the trace, and then the executor is never used.
        if (startMarker != null) {
            AppStartTrace trace = AppStartTrace.q();
            trace.z(context);
            executor.execute(new AppStartTrace.c_2(trace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
