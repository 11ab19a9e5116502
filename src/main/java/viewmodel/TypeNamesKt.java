/*
 * Returns the fully qualified name a KClass reports, which is null for local or anonymous classes.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class TypeNamesKt {
    public static final String getTypeName(KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        String name = type.getQualifiedName();
        return name;
    }
}
