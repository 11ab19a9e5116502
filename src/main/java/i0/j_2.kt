@file:JvmName("j_2")

package i0

import androidx.datastore.preferences.core.MutablePreferences
import datastore.h_2

/** Applies [transform] to a mutable copy of the stored preferences and stores the result. */
suspend fun a(
    dataStore: h_2<f_2>,
    transform: suspend (MutablePreferences) -> Unit,
): f_2 =
    dataStore.a { prefs ->
        prefs.c().apply {
            // apply returns its receiver, so the object transform changed becomes the stored
            // result.
            transform(this)
        }
    }
