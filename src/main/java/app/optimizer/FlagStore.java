/*
 * Holds one process-wide boolean state flow that starts false. Any code can read, observe or set
 * it through getFlag.
 */
package app.optimizer;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FlagStore {

    @NonNull
    public static final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(false);

    @NonNull
    public static MutableStateFlow<Boolean> getFlag() {
        return flag;
    }
}
