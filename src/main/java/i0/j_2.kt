@file:JvmName("j_2")

package i0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Applies [transform] to a mutable copy of the stored preferences and stores the result. */
suspend fun a(
    dataStore: DataStore<Preferences>,
    transform: suspend (MutablePreferences) -> Unit,
): Preferences =
    dataStore.updateData { prefs ->
        prefs.toMutablePreferences().apply {
            // apply returns its receiver, so the object transform changed becomes the stored
            // result.
            transform(this)
        }
    }
