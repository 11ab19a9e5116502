/*
 * Checks that AddressLookup.reverseGeocode passes its callback the first address line that
 * Robolectric's shadow Geocoder returns, and an empty string when that geocoder is set to fail.
 * The assertions follow the call directly, so each test expects the callback to have run once by
 * then, with MainScope and Dispatchers.Main tying the work to the test's main thread.
 */
package app.geocode

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressLookupTest {
    private val context = RuntimeEnvironment.getApplication()
    private val geocoder = Geocoder(context, Locale.US)
    private val lookup = AddressLookup(context, MainScope(), Dispatchers.Main, geocoder)

    @Test
    fun reportsTheFirstAddressLine() {
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, "1 Test Road") }))
        val seen = mutableListOf<String>()
        lookup.reverseGeocode(1.0, 2.0) { seen += it }
        assertEquals(listOf("1 Test Road"), seen)
    }

    @Test
    fun reportsEmptyTextWhenTheGeocoderFails() {
        shadowOf(geocoder).setErrorMessage("service not available")
        val seen = mutableListOf<String>()
        lookup.reverseGeocode(1.0, 2.0) { seen += it }
        assertEquals(listOf(""), seen)
    }
}
