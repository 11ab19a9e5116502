package viewmodel;

import U6.i_2;

import f7.Intrinsics;

import p7.A0_2;
import p7.CoroutineScope;

/**
 * Being AutoCloseable, it can be registered in a CloseableStore and closed when that store is
 * cleared.
 */
public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {
    public final i_2 coroutineContext;

    public CloseableCoroutineScope(i_2 coroutineContext) {
        Intrinsics.e(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public i_2 E() {
        return coroutineContext;
    }

    @Override
    public void close() {
        A0_2.d(E(), null, 1, null);
    }
}
