/*
 * Implements DataStore with a Mutex and a Counter. edit waits for the lock; updateData tries it
 * once and passes the outcome to transform.
 */
package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * DataStore implementation for a single process, guarded by a mutex and keeping an int counter.
 */
internal class DataStoreImpl(
    private val filePath: String
) : DataStore {

    private val mutex = Mutex()

    private val counter = Counter(0)

    // Never emits anything
    override val data: Flow<Unit> = flow {}

    override suspend fun <R> updateData(transform: suspend (locked: Boolean) -> R): R {
        // tryLock never suspends: if the mutex is already held, transform runs anyway with false,
        // and the finally block leaves that lock alone.
        val isNotAlreadyLocked = mutex.tryLock()
        return try {
            transform(isNotAlreadyLocked)
        } finally {
            if(isNotAlreadyLocked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun readCurrentData(): Int = counter.get()

    /**
     * Goes through incrementAndGet, so unlike readCurrentData each call changes the counter.
     */
    override suspend fun readLatestData(): Int = counter.incrementAndGet()

    override suspend fun <R> edit(block: suspend () -> R): R {
        mutex.withLock() {
            return block()
        }
    }
}
