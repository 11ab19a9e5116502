package viewmodel;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ScopeFactory {
    public static final CloseableCoroutineScope createViewModelScope() {
        CoroutineContext context;
        // If the lookup throws, the empty context is used so creation does not fail. The supervisor job is
        // added to either context.
        try {
            context = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineContext supervisorJob = SupervisorKt.SupervisorJob(null);
        return new CloseableCoroutineScope(context.plus(supervisorJob));
    }
}
