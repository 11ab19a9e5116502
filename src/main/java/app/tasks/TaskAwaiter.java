/*
 * Lets a coroutine wait for a Play services Task. A task that has already finished is answered at
 * once; otherwise the caller's continuation is suspended until a completion listener resumes it.
 * await is awaitWithCancellation with no token source. When a source is given, cancelling the
 * coroutine also cancels that source. A success returns the task's value, a failure is thrown or
 * resumed as the task's exception, and a cancelled task ends as a CancellationException.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TaskAwaiter {
    @Nullable
    public static final Object await(@NotNull Task task, @NotNull Continuation continuation) {
        return awaitWithCancellation(task, (CancellationTokenSource)null, continuation);
    }

    @Nullable
    public static final Object awaitWithCancellation(@NotNull final Task pendingTask, @Nullable final CancellationTokenSource cancellationTokenSource, @NotNull Continuation continuation) {

        Object result;
        // This is the fast path: a complete task never suspends. The exception is checked before
        // isCanceled, so a failed task always surfaces its own exception.
        if (pendingTask.isComplete()) {
            final Exception e = pendingTask.getException();
            if (e != null) {
                throw sneakyThrow(e);
            }
            if (!pendingTask.isCanceled()) {
                return pendingTask.getResult();
            }
            throw new CancellationException("Task " + pendingTask + " was cancelled normally.");
        } else {

            // Wrapping the intercepted continuation makes the resume go through the caller's
            // dispatcher rather than the thread that completes the task.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            final CancellableContinuation cont = cancellableContinuation;

            // Links this continuation to the coroutine's job, so cancelling the coroutine ends the
            // wait.
            cont.initCancellability();
            pendingTask.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
                public final void onComplete(@NotNull Task task) {
                    // The listener repeats the fast path's order: failure first, then
                    // cancellation, then success. The continuation is resumed with a value, a
                    // failure or a cancel.
                    Exception exception = task.getException();
                    if (exception == null) {
                        if (task.isCanceled()) {
                            cancellableContinuation.cancel((Throwable) null);
                        } else {
                            Continuation resume = cont;
                            Object obj = task.getResult();
                            resume.resumeWith(obj);
                        }
                    } else {
                        Continuation resume = cont;
                        Object failure = ResultKt.createFailure(exception);
                        resume.resumeWith(failure);
                    }
                }
            });
            // With no token source, cancelling the coroutine only abandons the wait and the task
            // itself keeps running.
            if (cancellationTokenSource != null) {
                cont.invokeOnCancellation(new Function1() {
                    public final void onCancel(@Nullable Throwable it) {
                        cancellationTokenSource.cancel();
                    }

                    @Override
                    public Object invoke(Object cause) {
                        onCancel((Throwable) cause);
                        return Unit.INSTANCE;
                    }
                });
            }

            // getResult returns COROUTINE_SUSPENDED while the listener has not yet resumed, and
            // the caller must pass that marker up. If the listener already ran, getResult returns
            // the value or throws the failure directly.
            result = cancellableContinuation.getResult();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }

        }

        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
