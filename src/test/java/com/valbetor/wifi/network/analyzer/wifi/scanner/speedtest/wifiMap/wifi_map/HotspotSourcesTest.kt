package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.api.ApiWifiPasswordRepoImpl
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari.FariWifiPasswordRepoImpl
import kotlinx.coroutines.runBlocking
import localserver.HotspotServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import pelnolor.WifiApiClient

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HotspotSourcesTest {
    private lateinit var server: HotspotServer

    @Before
    fun setUp() {
        server = HotspotServer.start()
        server.add("1", "Cafe Corner", "latte2024", "", 51.5010, -0.1240)
        server.add("2", "Library Guest", "readmore", "", 51.5014, -0.1419)
        server.add("4", "Harbour View", "seabreeze", "", 53.4084, -2.9916)
        server.trustInThisProcess()
        HotspotHosts.wifiApiBase = server.httpBase()
        HotspotHosts.fariBase = server.httpBase()
        HotspotHosts.wifiMapBase = server.httpsBase()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun eachSourceAnswersWithTheHotspotsNearTheAskedPosition() = runBlocking {
        val near = setOf("Cafe Corner", "Library Guest")
        val westminster = LatLng(51.5007, -0.1246)
        assertEquals(near, ApiWifiPasswordRepoImpl().getWifiPassword(westminster).map { it.ssId }.toSet())
        assertEquals(near, WifiApiClient().fetchWifiRecords(westminster).map { it.ssId }.toSet())
        assertEquals(near, FariWifiPasswordRepoImpl().getWifiPassword(westminster).map { it.ssId }.toSet())
        assertEquals(setOf("Harbour View"), WifiApiClient().fetchWifiRecords(LatLng(53.40, -2.99)).map { it.ssId }.toSet())
    }

    @Test
    fun aSourceThatCannotBeReachedGivesNoHotspots() = runBlocking {
        server.close()
        assertEquals(emptyList<MyWifiPasswordModel>(), WifiApiClient().fetchWifiRecords(LatLng(51.5007, -0.1246)))
        assertEquals(emptyList<MyWifiPasswordModel>(), FariWifiPasswordRepoImpl().getWifiPassword(LatLng(51.5007, -0.1246)))
    }
}
