/*
 * Wraps a Kotlin function as a LiveData Observer whose identity is the wrapped function, so two
 * wrappers around the same function object count as one observer.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// ---------------------------------------------------------------------------
// LiveData observers
// ---------------------------------------------------------------------------
class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal only to an observer that also exposes a function delegate, and only when both
     * delegates are equal; hashCode agrees.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
