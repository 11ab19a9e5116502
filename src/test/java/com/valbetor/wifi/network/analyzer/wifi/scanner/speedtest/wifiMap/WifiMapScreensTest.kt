/*
 * Covers the Wi-Fi hotspot screens hosted by FragReplaceActivity, which picks its fragment from
 * the for_key extra. The screens are the map, the password list, the password detail with its
 * rewarded reveal and copy, the location-permission card, the offline fallback and the guide.
 * setUp starts a local HotspotServer with four hotspots, three near the user and one far away, and
 * points every HotspotHosts base address at it, so requestCount() counts all loading. Loads run on
 * background threads, so tests poll with waitFor while pumping the main looper, and find() reaches
 * shown fragments through nested child fragment managers.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.HotspotHosts
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyLatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import app.network.NetworkUtils
import localserver.HotspotServer
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.FakeWifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WifiMapScreensTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: HotspotServer

    // The user stands by Westminster; three hotspots within 2 km, one in Liverpool.
    private val here = doubleArrayOf(51.5007, -0.1246)

    @Before
    fun setUp() {
        // Distances from here are about 50 m to the cafe, about 460 m to the station, about 1.2 km
        // to the library and nearly 300 km to the harbour. The map and list tests expect only the
        // first three.
        server = HotspotServer.start()
        server.add("1", "Cafe Corner", "latte2024", "", 51.5010, -0.1240)
        server.add("2", "Library Guest", "readmore", "", 51.5014, -0.1419)
        server.add("3", "Station Free", "platform9", "", 51.5033, -0.1195)
        server.add("4", "Harbour View", "seabreeze", "", 53.4084, -2.9916)
        server.trustInThisProcess()
        // All three bases point at the one server, with wifiMapBase on its HTTPS address; the
        // server is trusted just before.
        HotspotHosts.wifiApiBase = server.httpBase()
        HotspotHosts.fariBase = server.httpBase()
        HotspotHosts.wifiMapBase = server.httpsBase()
        online(true)
    }

    @After
    fun tearDown() = server.close()

    /**
     * Offline means no active default network and no active NetworkInfo; returning early keeps
     * FakeWifi from bringing a connection back.
     */
    private fun online(up: Boolean) {
        val cm = application.getSystemService(ConnectivityManager::class.java)
        if (!up) {
            shadowOf(cm).setDefaultNetworkActive(false)
            shadowOf(cm).setActiveNetworkInfo(null)
            return
        }
        FakeWifi.internet()
    }

    private fun locationGranted() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The device's location service is on and reports the user's position to the screen. */
    private fun locate(activity: FragmentActivity) {
        // Location is switched on and the GPS provider enabled before the fix is simulated; the
        // fix carries the current time.
        val lm = activity.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = here[0]
            longitude = here[1]
            time = System.currentTimeMillis()
        })
    }

    /** Runs the main looper until the condition holds; loads run on background threads meanwhile. */
    /** The confirm dialog's footer starts the rewarded ad; the password dialog that follows is closed. */
    private fun watchAdForPassword() {
        // Idling first lets the confirm dialog appear. The wait matches the password dialog by the
        // text latte2024, so this helper only works after a tap on Cafe Corner.
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textLayout).performClick()
        waitFor("the password dialog") {
            (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString()) == "latte2024"
        }
        // button closes the password dialog, and idling then lets the reveal reach the screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls for up to 15 s of wall-clock time. The request count in the failure message shows
     * whether the server was reached at all.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what (requests: ${server.requestCount()})")
    }

    /**
     * Opens a screen directly by its for_key, skipping the home tile.
     */
    private fun start(forKey: String): FragmentActivity = Robolectric.buildActivity(
        FragReplaceActivity::class.java, Intent(application, FragReplaceActivity::class.java).putExtra("for_key", forKey)
    ).setup().get()

    /**
     * Works depth-first: each added fragment with a view comes before the shown fragments of its
     * child manager. A fragment without a view is dropped along with its children.
     */
    private fun shown(fragments: List<Fragment>): List<Fragment> =
        fragments.filter { it.isAdded && it.view != null }.flatMap { listOf(it) + shown(it.childFragmentManager.fragments) }

    /** Taps a tile of the home screen and opens the screen it starts. */
    private fun fromHome(tile: Int, forKey: String): FragmentActivity {
        // The home tile must target FragReplaceActivity with the expected key; the screen is then
        // built from that same Intent.
        val intent = FakeWifi.openFromHome(tile)
        assertEquals(FragReplaceActivity::class.java.name, intent.component!!.className)
        assertEquals(forKey, intent.getStringExtra("for_key"))
        return Robolectric.buildActivity(FragReplaceActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the first shown fragment of type T, or null while none is shown, which is what the
     * waits poll for.
     */
    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        shown(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    /**
     * getMapAsync delivers the map through the main looper, so idle() must run before the callback
     * has set map; the !! fails the test if it has not.
     */
    private fun googleMap(mapView: MapView): GoogleMap {
        var map: GoogleMap? = null
        mapView.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map!!
    }

    /**
     * Hotspot markers carry a title; the user's own-position marker has none.
     */
    private fun hotspotMarkers(map: GoogleMap) = map.markers.filter { it.title != null }

    @Test
    fun mapShowsOnlyTheHotspotsNearTheUser() {
        locationGranted()
        val activity = fromHome(R.id.sectionTen, "for_wifi_map")
        // The loading dialog is read before the location arrives, while the hotspots are still
        // loading.
        waitFor("the map screen") { find<WifiMapFragment>(activity) != null }
        // The loading card shows while the hotspots load, and goes once they are in.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing && loading.findViewById<View>(R.id.image) != null)
        locate(activity)
        val mapView = find<WifiMapFragment>(activity)!!.requireView().findViewById<MapView>(R.id.map)
        val map = googleMap(mapView)
        waitFor("hotspot markers") { hotspotMarkers(map).isNotEmpty() }
        // At least two requests means more than one source answered before the loading card is
        // checked as gone.
        waitFor("all sources") { server.requestCount() >= 2 }
        ShadowLooper.idleMainLooper()
        assertFalse(loading.isShowing)
        // A tap on the own-position marker (no title) opens nothing.
        map.clickMarker(map.markers.first { it.title == null })
        assertNull(shadowOf(activity).peekNextStartedActivity())
        val shown = hotspotMarkers(map).map { it.position.latitude to it.position.longitude }.toSet()
        // Exactly the three nearby positions must appear, with Harbour View, nearly 300 km off,
        // left out; a set ignores marker order.
        assertEquals(setOf(51.5010 to -0.1240, 51.5014 to -0.1419, 51.5033 to -0.1195), shown)
        // The camera centres on the user's latitude, within 1e-9.
        assertEquals(here[0], map.cameraPosition.target.latitude, 1e-9)

        // The list icon lists the same hotspots, with the ad row after the first two.
        activity.findViewById<View>(R.id.locationIcon).performClick()
        val listIntent = shadowOf(activity).nextStartedActivity
        assertEquals("for_wifi_pass_list", listIntent.getStringExtra("for_key"))
        val list = Robolectric.buildActivity(FragReplaceActivity::class.java, listIntent).setup().get()
        waitFor("the list") { find<WifiPasswordFragment2>(list) != null }
        val rows = find<WifiPasswordFragment2>(list)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Four rows: the three hotspots plus the ad row.
        assertEquals(4, rows.adapter!!.itemCount)
    }

    @Test
    fun markerOpensDetailWithAddressThenRewardedRevealAndCopy() {
        locationGranted()
        // The geocoder answers any reverse lookup with this one address line.
        shadowOf((application as AppClass).component.addressLookup.geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            setAddressLine(0, "Parliament Square, London")
        }))
        val mapActivity = start("for_wifi_map")
        waitFor("the map screen") { find<WifiMapFragment>(mapActivity) != null }
        locate(mapActivity)
        val map = googleMap(find<WifiMapFragment>(mapActivity)!!.requireView().findViewById(R.id.map))
        waitFor("hotspot markers") { hotspotMarkers(map).isNotEmpty() }
        // The cafe is picked by its exact latitude so that watchAdForPassword finds latte2024.
        val cafe = hotspotMarkers(map).first { it.position.latitude == 51.5010 }
        map.clickMarker(cafe)
        val detailIntent = shadowOf(mapActivity).nextStartedActivity
        assertEquals("for_pass_detail", detailIntent.getStringExtra("for_key"))

        val detail = Robolectric.buildActivity(FragReplaceActivity::class.java, detailIntent).setup().get()
        waitFor("the detail screen") { find<WifiPasswordFragment>(detail) != null }
        val card = find<WifiPasswordFragment>(detail)!!.binding
        // dateText holds the hotspot's name and titleText the geocoded address, which arrives
        // later from a background lookup.
        assertEquals("Cafe Corner", card.dateText.text.toString())
        waitFor("the geocoded address") { card.titleText.text.toString() == "Parliament Square, London" }
        // iconSecond shows while the password is hidden and goes once it is revealed.
        assertEquals(View.VISIBLE, card.iconSecond.visibility)

        // Taps within 1.5 s of the clock's start are ignored as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The first tap on infoRow starts the reveal; after another 2 s, a second tap copies the
        // shown password instead.
        card.infoRow.performClick()
        watchAdForPassword()
        assertEquals("latte2024", card.priceText.text.toString())
        assertEquals(View.GONE, card.iconSecond.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        card.infoRow.performClick()
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("latte2024", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aRewardThatEndsWhileTheDetailViewIsGoneShowsThePasswordWhenItReturns() {
        locationGranted()
        // The model is set directly, so the detail screen opens on this hotspot without going
        // through the map.
        NetworkUtils.setWifiPasswordModel(MyWifiPasswordModel("7", "Cafe Corner", "Parliament Square", "latte2024", MyLatLng(51.5010, -0.1270)))
        val detail = start("for_pass_detail")
        waitFor("the detail screen") { find<WifiPasswordFragment>(detail) != null }
        val fragment = find<WifiPasswordFragment>(detail)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fragment.binding.infoRow.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textLayout).performClick()
        // The view goes before the ad reports its reward, and comes back after.
        detail.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        ShadowLooper.idleMainLooper()
        detail.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // The password dialog must still appear once the reattached view is back, so the pending
        // reward is not lost with the old view.
        waitFor("the password dialog") {
            (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString()) == "latte2024"
        }
    }

    @Test
    fun passwordListSearchNarrowsTheRowsAndASecondLoadUsesTheCache() {
        locationGranted()
        val activity = fromHome(R.id.sectionEleven, "for_wifi_list")
        waitFor("the list screen") { find<WifiPasswordFragment2>(activity) != null }
        locate(activity)
        // Elvis binds tighter than >=, so a missing fragment, view or adapter counts as 0 rows and
        // the wait goes on.
        waitFor("the list") { find<WifiPasswordFragment2>(activity)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 >= 3 }
        val list = find<WifiPasswordFragment2>(activity)!!.requireView()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("all sources") { server.requestCount() >= 2 }
        ShadowLooper.idleMainLooper()
        // Three hotspots and the ad row the code puts after the first two, which shows an ad and no lock.
        assertEquals(4, rows.adapter!!.itemCount)
        // Laying out a 1000 px square binds the view holders read below.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        val adRow = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertNull(adRow.findViewById<View>(R.id.toolbar))
        // single() fails unless the ad row holds exactly one native ad view. It must be headlined
        // with the google_ads_native string and be as wide as the list.
        val ad = adRow.allViews.filterIsInstance<NativeAdView>().single()
        assertEquals(application.getString(R.string.google_ads_native), (ad.headlineView as TextView).text.toString())
        assertEquals(rows.width, ad.width)

        // Typing "cafe" must match "Cafe Corner" regardless of case, leaving one row; with a
        // single match no ad row is added, so the count is 1.
        list.findViewById<View>(R.id.clearIcon).performClick()
        list.findViewById<TextView>(R.id.searchInput).text = "cafe"
        ShadowLooper.idleMainLooper()
        waitFor("the filtered list") { rows.adapter!!.itemCount == 1 }

        // Tap: confirm, rewarded ad, the password dialog; the row then shows the password and a
        // second tap copies it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The filter rebuilt the rows, so the list is laid out again before row 0 is read.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.toolbar).performClick()
        watchAdForPassword()
        // first_text in the row shows the revealed password.
        assertEquals("latte2024", row.findViewById<TextView>(R.id.first_text).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        row.findViewById<View>(R.id.toolbar).performClick()
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("latte2024", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // This is the request count before the second screen; an unchanged count afterwards proves
        // its rows came from the cache.
        val requests = server.requestCount()
        val again = start("for_wifi_list")
        waitFor("the second list screen") { find<WifiPasswordFragment2>(again) != null }
        locate(again)
        waitFor("the list from the cache") {
            find<WifiPasswordFragment2>(again)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 >= 3
        }
        assertEquals(requests, server.requestCount())
    }

    @Test
    fun withoutLocationPermissionTheLocationCardAsksForIt() {
        // No location permission is granted here, so the card shows instead of the map and nothing
        // is requested from the server.
        val activity = start("for_wifi_map")
        waitFor("the location card") { find<InjectableSelectedLanguageActivity>(activity) != null }
        val card = find<InjectableSelectedLanguageActivity>(activity)!!.requireBinding()
        assertEquals(View.VISIBLE, card.contentLayout.visibility)
        assertEquals(View.VISIBLE, card.secondaryButton.visibility)
        assertEquals(activity.getString(R.string.wifi_map), card.labelText.text.toString())
        assertEquals(null, find<WifiMapFragment>(activity))
        assertEquals(0, server.requestCount())

        // Allowing location on the card's request brings up the map.
        card.secondaryButton.performClick()
        // The card must ask for fine location first. Robolectric does not answer the request, so
        // the grant and the result callback are delivered by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        locationGranted()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the map after the grant") { find<WifiMapFragment>(activity) != null }
    }

    @Test
    fun offlineTheFallbackOffersWifiSettings() {
        locationGranted()
        // Offline with permission granted leads to the Wi-Fi settings fallback, whose iconView
        // closes the screen.
        online(false)
        val activity = start("for_wifi_map")
        waitFor("the fallback") { find<WifiSettingsFragment>(activity) != null }
        val fallback = find<WifiSettingsFragment>(activity)!!.binding
        assertEquals(activity.getString(R.string.wi_fi), fallback.titleText.text.toString())
        assertEquals(activity.getString(R.string.enable_wifi_services), fallback.valueText.text.toString())
        fallback.iconView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun guideOpensAndCloses() {
        // The key's mixed case is used as it is. The guide shows right after setup with no wait,
        // and its iconView closes the screen.
        val activity = start("FOR_Wifi_MAP_GUIDE")
        val guide = find<NetworkInfoFragment>(activity)
        assertNotNull(guide)
        assertFalse(activity.isFinishing)
        guide!!.binding.iconView.performClick()
        assertTrue(activity.isFinishing)
    }

}
