package viewmodel;

import U6.i_2;
import U6.j_2;

import p7.S0_2;
import p7.c0_2;

public abstract class ScopeFactory {
    public static final CloseableCoroutineScope createViewModelScope() {
        i_2 context;
        // If the lookup throws, j_2.a is used so creation does not fail. The supervisor job is
        // added to either context.
        try {
            context = c0_2.c().d1();
        } catch (Q6.h_2 | IllegalStateException e) {
            context = j_2.a;
        }
        i_2 supervisorJob = S0_2.b(null, 1, null);
        return new CloseableCoroutineScope(context.G(supervisorJob));
    }
}
