/*
 * Reads the platform's emoji consistency data as a set of int arrays and never hands back null.
 * The public entry point chooses a path by SDK level, but the API 34 path and the fallback both
 * end in the same reflective lookup, so callers see the same result on any level.
 */
package app.emoji;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyUtil {
    /**
     * This will never return NULL, an empty set is returned.
     */
    @NonNull
    public static Set<int[]> getConsistencySet() {
        // SDK 34 and later go through Api34Impl, while older levels call the reflective lookup
        // directly.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.getConsistencySet();
        }
        return ReflectionImpl.getConsistencySet();
    }

    public abstract static class Api34Impl {

        /**
         * This will never return NULL, an empty set is returned.
         */
        @NonNull
        public static Set<int[]> getConsistencySet() {
            return ReflectionImpl.getConsistencySet();
        }
    }

    public abstract static class ReflectionImpl {

        /**
         * This will never return NULL, an empty set is returned.
         */
        @SuppressWarnings("unchecked")
        public static Set<int[]> getConsistencySet() {
            try {
                // The class and method are looked up by name and invoked with a null receiver, so
                // on an SDK without them the lookup throws and the catch below returns an empty
                // set.
                Object oInvoke =
                        Class.forName("android.text.EmojiConsistency")
                                .getMethod("getEmojiConsistencySet")
                                .invoke(null);
                if (oInvoke == null) {
                    return Collections.emptySet();
                }
                Iterator it = ((Set) oInvoke).iterator();
                // Every element is checked before the cast: the loop returns the set once the
                // iterator is exhausted, and leaves early on the first element that is not an
                // int[].
                do {
                    if (!it.hasNext()) {
                        return (Set<int[]>) oInvoke;
                    }
                } while (it.next() instanceof int[]);
                // Reached only when some element is not an int[], so a set with mixed contents is
                // replaced by an empty one rather than returned in part.
                return Collections.emptySet();
            } catch (Throwable e) {
                return Collections.emptySet();
            }
        }

    }
}
