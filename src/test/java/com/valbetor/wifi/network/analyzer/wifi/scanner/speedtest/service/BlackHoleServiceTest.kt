/*
 * Starts BlackHoleService under ShadowVpnBuilder, which records each tunnel the service configures
 * into the shared established list instead of building a real one. setUp installs two packages,
 * turns the service on, blocks the chat app on Wi-Fi only and puts the device on Wi-Fi. Tests send
 * the CommandNew extra with the values 1, 2 and 3, which they use to start, restart and stop, and
 * read the recorded builders through awaitTunnel. Restarts are taken from Robolectric's queue of
 * started services and replayed on the same ServiceController.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.FakeWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class BlackHoleServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AppClass
    /**
     * A getter, so each use reads the preferences from the app component afresh.
     */
    private val prefs get() = app.component.preferences

    @Before
    fun setUp() {
        // established lives in the companion object and outlives a test; clearing it keeps
        // awaitTunnel(1) from returning a previous test's tunnel.
        ShadowVpnBuilder.established.clear()
        // The packages must be installed because ShadowVpnBuilder.addDisallowedApplication looks
        // each one up, and getPackageInfo throws for an unknown name.
        install("com.example.chat")
        install("com.example.news")
        prefs.setServiceEnabled(true)
        // chat is blocked on Wi-Fi only
        prefs.putBoolean("wifi_com.example.chat", true)
        useTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @Test
    fun startBuildsTunnelThatKeepsOnlyBlockedAppsInside() {
        val controller = start(command = 1)
        val builder = awaitTunnel(1)

        assertTrue(builder.addresses.any { it.startsWith("10.1.10.1/32") })
        assertTrue(builder.routes.any { it.startsWith("0.0.0.0/0") })
        // The list is inverted: the blocked app is the one left in, and every other app is
        // disallowed so its traffic skips the tunnel.
        val disallowed = builder.disallowedApps
        assertFalse("a blocked app stays in the tunnel", "com.example.chat" in disallowed)
        assertTrue("other apps bypass it", "com.example.news" in disallowed)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
    }

    @Test
    fun restartOnAnotherTransportAppliesThatTransportsRules() {
        val controller = start(command = 1)
        awaitTunnel(1)

        // The device moves to cellular before the restart; chat is blocked on Wi-Fi only, so the
        // rebuilt tunnel must now let it out.
        useTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        BlackHoleService.restartIfNeeded("other", app, app.component.internetController)
        // restartIfNeeded queues a start of BlackHoleService; delivering that Intent with startId
        // 2 runs the restart on the same instance.
        val restart = shadowOf(app).nextStartedService
        assertEquals(BlackHoleService::class.java.name, restart.component?.className)
        controller.withIntent(restart).startCommand(0, 2)
        val builder = awaitTunnel(2)

        assertTrue("chat is blocked on Wi-Fi only", "com.example.chat" in builder.disallowedApps)
    }

    @Test
    fun anInstalledAppOrAWifiConnectionRestartsTheService() {
        start(command = 1)
        awaitTunnel(1)
        // Each nextStartedService call pops one Intent, so this drains the queue and the checks
        // below see only starts caused by the broadcasts.
        while (shadowOf(app).nextStartedService != null) Unit

        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shadowOf(app).nextStartedService.getIntExtra("CommandNew", 0))

        // A Wi-Fi connection is signalled with the deprecated connectivity broadcast carrying the
        // Wi-Fi network type.
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", ConnectivityManager.TYPE_WIFI))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shadowOf(app).nextStartedService.getIntExtra("CommandNew", 0))
    }

    @Test
    fun revokeClearsTheEnabledFlagAndStopEndsTheService() {
        val controller = start(command = 1)
        awaitTunnel(1)
        // onRevoke is called directly, as the system does when VPN permission is taken away, and
        // it must clear the enabled setting.
        controller.get().onRevoke()
        assertFalse(prefs.isServiceEnabled())

        // Command 3 with startId 3 must make the service stop itself.
        controller.withIntent(Intent(app, BlackHoleService::class.java).putExtra("CommandNew", 3)).startCommand(0, 3)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun aStartWhileSwitchedOffEndsTheService() {
        // This is checked right after the start command with no wait, so the switched-off case
        // must stop before any tunnel is established.
        prefs.setServiceEnabled(false)
        val controller = start(command = 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertTrue(ShadowVpnBuilder.established.isEmpty())
    }

    /**
     * Creates the service and delivers one start command with flags 0 and startId 1.
     */
    private fun start(command: Int): ServiceController<BlackHoleService> =
        Robolectric.buildService(BlackHoleService::class.java, Intent(app, BlackHoleService::class.java).putExtra("CommandNew", command))
            .create().startCommand(0, 1)

    /** The tunnel is built on a worker and handed over on the main thread. */
    private fun awaitTunnel(count: Int): ShadowVpnBuilder {
        // Runs up to 200 rounds of about 20 ms. count is 1-based, so awaitTunnel(2) returns the
        // second established builder, and extra builders do not fail the wait.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowVpnBuilder.established.size >= count) return ShadowVpnBuilder.established[count - 1]
            Thread.sleep(20)
        }
        throw AssertionError("no tunnel established")
    }

    private fun install(pkg: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            // The label is set to the package name, so a label lookup for these apps gives that
            // name.
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg }
        })
    }

    private fun useTransport(transport: Int) {
        FakeWifi.internet(transport)
    }
}
