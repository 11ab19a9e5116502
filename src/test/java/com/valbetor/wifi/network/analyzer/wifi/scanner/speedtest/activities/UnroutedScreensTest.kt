/*
 * Opens two screens directly, without going through home, and checks what each one does. The
 * router page must load the gateway taken from the DHCP lease. The meter-style list must store the
 * tapped style in the app's preferences. Each test builds the activity, idles the main looper so
 * posted work runs, and then reads its views through the activity's binding.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnroutedScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun routerSettingsOpensTheGatewayFromTheDhcpLease() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // 127.0.0.1 in DhcpInfo's little-endian order: the page stays on this machine
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })

        val activity = Robolectric.buildActivity(RouterSettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("http://127.0.0.1", shadowOf(activity.getBinding().webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.routergateway), activity.getBinding().headerBinding.captionText.text.toString())
    }

    @Test
    fun meterStyleListsTheStylesAndStoresTheTappedOne() {
        val activity = Robolectric.buildActivity(MeterStyleActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.getBinding().recyclerView

        assertEquals(5, list.adapter!!.itemCount)
        // Position 1 is the second of the five styles, and its stored name must be
        // AWESOME_METER_STYLE.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The preferences file is named after the app_name string, and the style is read back
        // under meter_style_selection.
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertEquals("AWESOME_METER_STYLE", prefs.getString("meter_style_selection", null))
    }
}
