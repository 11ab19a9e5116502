/*
 * Holds AutoCloseable resources, some under string keys and some unkeyed, and closes them all on
 * clear. The map and set are guarded by lock. isCleared is volatile and read before locking.
 * Putting a closeable under an existing key replaces the old one and closes it.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.internal.SynchronizedObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * After clear, anything added is closed immediately instead of stored.
 */
public final class CloseableStore {
    public final SynchronizedObject lock = new SynchronizedObject();
    /**
     * LinkedHashMap keeps key insertion order, so clear closes keyed entries in the order their
     * keys were first added.
     */
    public final Map keyedCloseables = new LinkedHashMap();
    /**
     * A set ignores a repeated add, so a closeable added twice is closed once by clear.
     */
    public final Set closeables = new LinkedHashSet();
    public volatile boolean isCleared;

    public final void addCloseable(AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        if (this.isCleared) {
            closeQuietly(closeable);
            return;
        }
        synchronized (this.lock) {
            this.closeables.add(closeable);
        }
    }

    public final void putKeyedCloseable(String key, AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        if (this.isCleared) {
            closeQuietly(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (this.lock) {
            previous = (AutoCloseable) this.keyedCloseables.put(key, closeable);
        }
        // the replaced closeable is closed outside the lock
        closeQuietly(previous);
    }

    public final void clear() {
        // A second clear returns at once, so nothing is closed twice.
        if (this.isCleared) {
            return;
        }
        // Set before taking the lock, so adds arriving after this point close their argument
        // instead of storing it.
        this.isCleared = true;
        synchronized (this.lock) {
            for (AutoCloseable suspendClosable : (Collection<AutoCloseable>) this.keyedCloseables.values()) {
                closeQuietly(suspendClosable);
            }
            for (AutoCloseable suspendClosable : (Set<AutoCloseable>) this.closeables) {
                closeQuietly(suspendClosable);
            }
            // Only the unkeyed set is emptied; keyed entries stay in the map, and
            // getKeyedCloseable still returns them after clear.
            this.closeables.clear();
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public final AutoCloseable getKeyedCloseable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        AutoCloseable autoCloseable;
        synchronized (this.lock) {
            autoCloseable = (AutoCloseable) this.keyedCloseables.get(key);
        }
        return autoCloseable;
    }

    /**
     * Null is ignored. An exception from close is rethrown wrapped, so inside clear it stops the
     * remaining closes.
     */
    public final void closeQuietly(AutoCloseable suspendClosable) {
        if (suspendClosable != null) {
            try {
                suspendClosable.close();
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
