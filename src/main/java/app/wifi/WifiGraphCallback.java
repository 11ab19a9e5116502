package app.wifi;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation, so it may return COROUTINE_SUSPENDED instead of a result.
 */
public interface WifiGraphCallback {

    Object fetchInfo(Continuation continuation);

    Object fetchGraph(Continuation continuation);
}
