/*
 * Supplies ExecutorService instances through a replaceable factory. The default factory yields one
 * worker thread, which exits after 60 idle seconds.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor の生成元。factory は差し替え可能。
 */
public abstract class ExecutorProvider {

	public static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();

	/**
	 * Declared volatile so every thread that reads it sees a replacement factory.
	 */
	public static volatile ExecutorFactory factory = defaultFactory;

	public static ExecutorFactory getFactory() {
		return factory;
	}

	public static class DefaultExecutorFactory implements ExecutorFactory {
		@NonNull
		@Override
		public ExecutorService newExecutor(@NonNull ThreadFactory threadFactory,
										   @NonNull PerformanceMode performanceMode) {
			return createExecutor(1, threadFactory, performanceMode);
		}

		@NonNull
		public ExecutorService createExecutor(int corePoolSize, @NonNull ThreadFactory threadFactory, @NonNull PerformanceMode performanceMode) {
			int KEEP_ALIVE_SECONDS = 60;
			// Core and maximum sizes match, so with the unbounded LinkedBlockingQueue extra tasks
			// wait in line instead of spawning threads. With size 1, tasks run one at a time in
			// submission order.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
																 new LinkedBlockingQueue<>(), threadFactory);
			executor.allowCoreThreadTimeOut(true);
			// The wrapper hides the ThreadPoolExecutor, so callers cannot resize it.
			return Executors.unconfigurableExecutorService(executor);
		}
	}
}
