package viewmodel;

import f7.Intrinsics;

public abstract class TypeNamesKt {
    /**
     * The receiver must be non-null. The name is returned as given, without formatting.
     */
    public static final String getTypeName(l7.b_2 type) {
        Intrinsics.e(type, "<this>");
        String name = type.a();
        return name;
    }
}
