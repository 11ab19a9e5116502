/*
 * Holds the dark-theme flag. It starts from the stored preference; setDark saves it, publishes it
 * on themeFlow and switches AppCompat night mode, so observers and the app-wide mode change
 * together.
 */
package viewmodel

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkViewModel(private val preferences: AppPreferences) : ViewModel() {
    /**
     * Read once at creation, so preference writes made outside setDark do not reach the flow.
     */
    private val darkTheme = MutableStateFlow(preferences.isDarkTheme())
    val themeFlow: StateFlow<Boolean> = darkTheme

    fun setDark(dark: Boolean) {
        preferences.setDarkTheme(dark)
        darkTheme.value = dark
        applyNightMode(dark)
    }

    companion object {
        /** Night mode follows the theme flag: on when dark, off otherwise. */
        fun applyNightMode(dark: Boolean) = AppCompatDelegate.setDefaultNightMode(
            if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
