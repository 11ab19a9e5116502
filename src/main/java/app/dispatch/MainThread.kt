/*
 * Builds Android Handlers for a Looper, optionally asynchronous, and turns one asynchronous
 * handler on the main looper into a coroutine dispatcher. The companion creates that dispatcher
 * once, and any exception thrown while creating it makes the value null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThread {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * This is null if the reflective handler creation below throws.
         */
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()

        fun createHandler(looper: Looper, async: Boolean): Handler {
            // On API 28 and above, the static Handler.createAsync is called by reflection, so the
            // receiver passed to invoke is null.
            return if (async && Build.VERSION.SDK_INT >= 28) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                val invoke =
                    createAsyncMethod.invoke(null, looper)
                invoke as Handler
            } else if (async) {
                // Older API levels: use the hidden async constructor, or a plain handler if it is missing
                val constructor = try {
                    // This looks up the hidden constructor that takes looper, callback and async
                    // flag. If the lookup fails, the method returns a plain, non-asynchronous
                    // handler.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            } else {
                Handler(looper)
            }
        }
    }
}
