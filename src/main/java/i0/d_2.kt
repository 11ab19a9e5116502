package i0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * A [DataStore] decorator that freezes the [MutablePreferences] produced by every update,
 * so they cannot be modified after they have been stored.
 *
 * @param delegate The underlying [DataStore] instance to wrap.
 */
class d_2(
    private val delegate: DataStore<Preferences>,
) : DataStore<Preferences> {
    /**
     * Updates the preferences data.
     *
     * This method delegates to the wrapped [delegate]'s update method, with an additional step:
     * the value produced by [transform] is cast to [MutablePreferences] and frozen before being returned.
     *
     * @param transform A suspending function that takes the current preferences and returns the new ones.
     * @return The updated and frozen preferences.
     */
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences =
        delegate.updateData { prefs ->
            val updated = transform(prefs)
            (updated as MutablePreferences).f()
            // The same instance is returned after the call above. The cast throws
            // ClassCastException when transform returns Preferences that is not MutablePreferences, so
            // that exception leaves the update.
            updated
        }

    /**
     * The flow emitting the preference data.
     *
     * This simply delegates to the wrapped [delegate]'s [data] flow.
     *
     * @return A [Flow] of the preferences.
     */
    override val data: Flow<Preferences>
        get() = delegate.data
}
