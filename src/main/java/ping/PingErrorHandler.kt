/*
 * Reports uncaught exceptions from a coroutine, such as the one started by startPing, to the
 * monitor's listener as an error message.
 */
package ping

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles errors that may occur in the coroutine.
 */
class PingErrorHandler(private val monitor: PingMonitor): AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message becomes the text "null", and nothing is reported when no listener is set.
        monitor.listener?.onError(exception.message.toString())
    }
}
