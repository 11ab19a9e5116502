/*
 * Wraps an enum constants array as a read-only EnumEntries list over it.
 */
package X6;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public abstract class b_2 {

    public static final EnumEntries a(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new c_2(entries);
    }
}
