package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Makes the executors that ExecutorProvider hands out. */
public interface ExecutorFactory {
    @NonNull
    ExecutorService newExecutor(@NonNull ThreadFactory threadFactory, @NonNull PerformanceMode performanceMode);
}
