package X6;

import f7.Intrinsics;

public abstract class b_2 {

    /**
     * Wraps the given array directly. The constructor stores the same array reference.
     */
    public static final a_2 a(Enum[] entries) {
        Intrinsics.e(entries, "entries");
        return new c_2(entries);
    }
}
