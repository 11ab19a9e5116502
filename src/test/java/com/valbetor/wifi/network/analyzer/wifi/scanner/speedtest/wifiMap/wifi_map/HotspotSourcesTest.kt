/*
 * Checks the hotspot sources against a local HotspotServer that setUp seeds with three hotspots
 * and points the three HotspotHosts bases at. Those bases are global fields, so each test keeps
 * setUp's values unless it overwrites them, as the second test does. The tests cover the hotspots
 * each source returns for a position, a late empty answer leaving another source's result in
 * place, and empty lists once the server is closed.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.api.ApiWifiPasswordRepoImpl
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari.FariWifiPasswordRepoImpl
import app.prefs.AppPreferences
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import localserver.HotspotServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import pelnolor.WifiApiClient

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HotspotSourcesTest {
    private lateinit var server: HotspotServer

    @Before
    fun setUp() {
        server = HotspotServer.start()
        // The first two lie within about 1.2 km of the Westminster point used below and the third
        // about 290 km away, so a position query can tell them apart.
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
        // Comparing sets of ssId ignores order and duplicates in a source's answer.
        assertEquals(near, ApiWifiPasswordRepoImpl().getWifiPassword(westminster).map { it.ssId }.toSet())
        assertEquals(near, WifiApiClient().fetchWifiRecords(westminster).map { it.ssId }.toSet())
        assertEquals(near, FariWifiPasswordRepoImpl().getWifiPassword(westminster).map { it.ssId }.toSet())
        // This point is about 1 km from Harbour View, so the answer has to follow the asked
        // position.
        assertEquals(setOf("Harbour View"), WifiApiClient().fetchWifiRecords(LatLng(53.40, -2.99)).map { it.ssId }.toSet())
    }

    @Test
    fun aSourceThatAnswersLaterWithNothingKeepsWhatTheOtherFound() = runBlocking {
        // The wifi API source answers half a second later with no hotspots; the fallback is unreachable.
        val slow = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The latch lets the test wait until the thread has accepted one connection and, 500 ms
        // later, written its reply.
        val answered = CountDownLatch(1)
        thread {
            slow.accept().use {
                Thread.sleep(500)
                // Content-Length 2 matches the two-byte body {}.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}".toByteArray())
            }
            answered.countDown()
        }
        // Nothing normally listens on loopback port 1, so the fallback fails at once, while
        // fariBase still points at the seeded server.
        HotspotHosts.wifiApiBase = "http://127.0.0.1:${slow.localPort}"
        HotspotHosts.wifiMapBase = "http://127.0.0.1:1"
        val app = RuntimeEnvironment.getApplication()
        val hotspots = GetWifiPasswordsUseCase(
            WifiMapViewModel(ApiWifiPasswordRepoImpl(), FariWifiPasswordRepoImpl(), WifiApiClient(), AppPreferences(app), app))
        hotspots.loadNetworks(LatLng(51.5007, -0.1246))
        assertTrue(answered.await(10, TimeUnit.SECONDS))
        // The extra second lets the late empty answer be applied before the result is read.
        Thread.sleep(1000)
        slow.close()
        assertEquals(setOf("Cafe Corner", "Library Guest"), hotspots.networks().value.data.orEmpty().map { it.ssId }.toSet())
    }

    @Test
    fun aSourceThatCannotBeReachedGivesNoHotspots() = runBlocking {
        // With the server closed every seeded base is unreachable, so each source has to turn the
        // failed connection into an empty list rather than throw.
        server.close()
        assertEquals(emptyList<MyWifiPasswordModel>(), WifiApiClient().fetchWifiRecords(LatLng(51.5007, -0.1246)))
        assertEquals(emptyList<MyWifiPasswordModel>(), FariWifiPasswordRepoImpl().getWifiPassword(LatLng(51.5007, -0.1246)))
    }
}
