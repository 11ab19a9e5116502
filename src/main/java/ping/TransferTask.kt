package ping

import java.io.IOException

/** How often a transfer reports its progress. */
internal const val REPORT_NANOS = 100_000_000L

/**
 * A transfer with a server URL that reports bytes over time. start() blocks until the transfer
 * ends, the timeout (seconds) passes or stop() is called; failed attempts are retried.
 */
abstract class TransferTask(builder: Builder<*>) {
    protected val url = builder.url
    protected var listener: Listener? = builder.listener
    protected val timeout = builder.timeout
    private val retries = builder.retries
    @Volatile
    protected var stopped = false

    interface Listener {
        fun onStart()
        fun onProgress(bytes: Double, seconds: Double)
        fun onFinish(totalBytes: Double, durationMs: Int, avgRttMs: Double)
        fun onError(error: String)
    }

    abstract class Builder<T : TransferTask>(val url: String) {
        var listener: Listener? = null
        var timeout = 12
        var retries = 2

        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun setTimeout(timeout: Int) = apply { this.timeout = timeout }
        fun setRetries(retries: Int) = apply { this.retries = retries }
        abstract fun build(): T
    }

    /** One attempt; an IOException fails it. */
    protected abstract fun transfer()

    fun start() {
        listener?.onStart()
        var attempt = 0
        while (!stopped) {
            try {
                transfer()
                return
            } catch (e: IOException) {
                if (stopped) return
                if (++attempt > retries) {
                    listener?.onError(e.message ?: e.toString())
                    return
                }
            }
        }
    }

    fun stop() {
        stopped = true
    }

    fun release() {
        listener = null
    }
}
