/*
 * Checks how ElneLorService starts and stops, and the DNS apply helper, under Robolectric.
 * startService records a start intent and sets FlagStore.flag. The service built from that intent
 * establishes a tunnel through ShadowVpnBuilder, whose established list the test polls, and it
 * posts a foreground notification with one stop action. That action's broadcast goes to
 * ElneLorStopReceiver, which starts the service with the stop action and clears the flag. setUp
 * empties established and clears the flag before each test, so every test starts with no tunnel
 * and the flag off.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.optimizer.FlagStore
import app.vpn.applyDnsServer
import app.vpn.serverName
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.ShadowVpnBuilder
import model.PingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ElneLorServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AppClass
    /**
     * A getter, so each use reads the preferences from the app's component.
     */
    private val prefs get() = app.component.preferences

    @Before
    fun setUp() {
        ShadowVpnBuilder.established.clear()
        FlagStore.flag.value = false
    }

    @Test
    fun startBuildsTunnelWithTheChosenDnsAndANotificationWithStop() {
        prefs.setLastDns("127.0.0.2")
        ElneLorService.startService(app)
        // Under Robolectric, startService only records the intent. The service runs only when the
        // test builds it below.
        val start = shadowOf(app).nextStartedService
        assertEquals("ACTION_NET_OPTIMIZER_START", start.action)
        assertTrue(FlagStore.flag.value)

        // create, then startCommand with flags 0 and start id 1, which runs the service's start
        // handling on the recorded intent.
        val controller = Robolectric.buildService(ElneLorService::class.java, start).create().startCommand(0, 1)
        val builder = awaitTunnel()
        assertEquals(listOf("127.0.0.2"), builder.dnsServers)

        // Runs what the service posted to the main thread before the notification is read.
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(controller.get()).lastForegroundNotification
        // single() fails unless the notification has exactly one action.
        val stop = notification.actions.single()
        assertEquals(app.getString(com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R.string.app_stop), stop.title)
        val stopIntent = shadowOf(stop.actionIntent)
        assertTrue(stopIntent.isBroadcast)
        assertEquals(ElneLorStopReceiver::class.java.name, stopIntent.savedIntent.component?.className)

        // Destroying the service must clear the flag.
        controller.destroy()
        assertFalse(FlagStore.flag.value)
    }

    @Test
    fun stopFromTheNotificationStopsTheService() {
        FlagStore.flag.value = true
        // An explicit broadcast, addressed to the receiver class.
        app.sendBroadcast(Intent(app, ElneLorStopReceiver::class.java).setAction("ACTION_NET_OPTIMIZER_STOP"))
        shadowOf(Looper.getMainLooper()).idle()

        val stop = shadowOf(app).nextStartedService
        assertEquals("ACTION_NET_OPTIMIZER_STOP", stop.action)
        assertFalse(FlagStore.flag.value)
        val controller = Robolectric.buildService(ElneLorService::class.java, stop).create().startCommand(0, 1)
        // Handling the stop intent must make the service stop itself.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun applyingAServerStoresItAndRestartsTheService() {
        FlagStore.flag.value = true
        applyDnsServer(PingResult("Loopback Two", "127.0.0.2", "0.061"))

        assertEquals("127.0.0.2", prefs.getLastDns())
        assertEquals("Loopback Two", prefs.serverName())
        // With the flag on, applying a server restarts the service: first a stop intent, then a
        // start, each consumed in order from the started-services queue.
        assertEquals("ACTION_NET_OPTIMIZER_STOP", shadowOf(app).nextStartedService.action)
        assertEquals("ACTION_NET_OPTIMIZER_START", shadowOf(app).nextStartedService.action)
        assertTrue(FlagStore.flag.value)
    }

    private fun awaitTunnel(): ShadowVpnBuilder {
        // Up to 200 rounds of about 20 ms each, roughly 4 s. The sleep lets work on other threads
        // finish between rounds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowVpnBuilder.established.isNotEmpty()) return ShadowVpnBuilder.established[0]
            Thread.sleep(20)
        }
        throw AssertionError("no tunnel established")
    }
}
