package app.prefs

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun storesAndReadsValuesAcrossInstances() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(context)
        assertEquals("8.8.8.8", prefs.getLastDns())
        assertFalse(prefs.isDarkTheme())
        prefs.setLastDns("1.1.1.1")
        prefs.setDarkTheme(true)
        val again = AppPreferences(context)
        assertEquals("1.1.1.1", again.getLastDns())
        assertTrue(again.isDarkTheme())
    }
}
