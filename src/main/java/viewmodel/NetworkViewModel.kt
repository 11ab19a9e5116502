package viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkViewModel(private val preferences: AppPreferences) : ViewModel() {
    private val darkTheme = MutableStateFlow(preferences.isDarkTheme())
    val themeFlow: StateFlow<Boolean> = darkTheme

    fun setDark(dark: Boolean) {
        preferences.setDarkTheme(dark)
        darkTheme.value = dark
    }
}
