/*
 * Sets up a VPN interface whose configuration hands the system a DNS server read from preferences,
 * and keeps it open as a foreground service until told to stop. Callers use the Launcher
 * functions, which send a start or stop action through startService and set FlagStore.flag at the
 * same moment. onStartCommand either starts a TunnelRunnable worker thread and posts the
 * foreground notification, or tears everything down in stopTunnel. The worker and the service
 * share tunnelFd, tunnelThread and running. The worker establishes and holds the descriptor while
 * running stays true, and stopTunnel closes it, interrupts the worker and clears running.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.system.OsConstants
import androidx.core.app.NotificationCompat
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.MainActivity
import utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.optimizer.FlagStore
import app.prefs.AppPreferences

class ElneLorService : VpnService() {
    private var tunnelThread: Thread? = null
    /**
     * Polled by the worker every 100 ms. It starts true and is set false only in stopTunnel, which
     * ends the worker's wait loop.
     */
    private var running = true
    /**
     * A non-null value means an interface is established. Both onStartCommand and the worker check
     * it so that a second tunnel is not built over an open one.
     */
    private var tunnelFd: ParcelFileDescriptor? = null
    lateinit var myPref: AppPreferences

    companion object Launcher {
        fun startService(context: Context) {
            val intent = Intent(context, ElneLorService::class.java)
            intent.action = "ACTION_NET_OPTIMIZER_START"
            context.startService(intent)
            // The flag is set as soon as the request is sent, before the service has run, so it
            // reflects what was asked for rather than whether establish succeeded.
            FlagStore.flag.value = true
        }

        fun stopService(context: Context) {
            val intent = Intent(context, ElneLorService::class.java)
            intent.action = "ACTION_NET_OPTIMIZER_STOP"
            // Stopping also goes through startService, so the STOP action reaches onStartCommand
            // and stopTunnel instead of the service simply being destroyed.
            context.startService(intent)
            FlagStore.flag.value = false
        }
    }

    private inner class TunnelRunnable : Runnable {
        override fun run() {
            if (tunnelFd == null) {
                val builder = Builder()
                try {
                    try {
                        val rootOfPrivateAddress = arrayOf("10.0.0", "192.0.2", "198.51.100", "203.0.113", "192.168.50")
                        var selectedIPv4Subnet: String? = null
                        // Tries each prefix in order as a /24 ending in .1. Builder.addAddress
                        // throws IllegalArgumentException for an address it rejects, so the first
                        // accepted prefix wins and later ones are never added.
                        for (rootOfPrivateAddress in rootOfPrivateAddress) {
                            try {
                                builder.addAddress("$rootOfPrivateAddress.1", 24)
                                // Keeps a format template so the host part can be filled in below.
                                selectedIPv4Subnet = "$rootOfPrivateAddress.%d"
                                break
                            } catch (ignore: IllegalArgumentException) {
                                continue
                            }
                        }
                        if (selectedIPv4Subnet != null) {
                            builder.addRoute(String.format(selectedIPv4Subnet, 1), 32)
                        }
                        builder.allowFamily(OsConstants.AF_INET6)
                        builder.allowFamily(OsConstants.AF_INET)
                        builder.setSession(getText(R.string.app_vpn).toString()).addDnsServer(myPref.getLastDns())
                        // VpnService.Builder.establish returns null when the app has not been
                        // prepared for VPN use, and the toast and wait loop below still run in
                        // that case.
                        tunnelFd = builder.establish()
                        // The worker thread has no looper, so the toast is posted to the main
                        // thread.
                        Handler(Looper.getMainLooper()).post {
                            showToast("Service started for ${myPref.getLastDns()}")
                        }

                        myPref.toString()

                        // Keeps the thread alive while the descriptor is held. When stopTunnel
                        // interrupts the thread, Thread.sleep throws InterruptedException, which
                        // lands in the catch below that closes the descriptor.
                        while (running) {
                            Thread.sleep(100);
                        }
                        try {
                            if (tunnelFd != null) {
                                tunnelFd?.close();
                                tunnelFd = null;
                            }
                        } catch (e: Exception) {
                            tunnelThread = null
                        }

                    } catch (e: Exception) {
                        try {
                            if (tunnelFd != null) {
                                tunnelFd?.close();
                                tunnelFd = null;
                            }
                        } catch (e: Exception) {
                            tunnelThread = null
                        }
                    }
                    // Reached after a normal exit or a handled exception, so the start path in
                    // onStartCommand sees no live worker.
                    tunnelThread = null
                } catch (e: Throwable) {
                    try {
                        if (tunnelFd != null) {
                            tunnelFd?.close();
                            tunnelFd = null;
                        }
                    } catch (e: Exception) {
                    }
                    tunnelThread = null
                }
            }


        }
    }

    override fun onCreate() {
        super.onCreate()
        // The injection must fill myPref here, before any worker thread reads the DNS value from
        // it.
        AppClass.getInstance().component.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or any action other than STOP, falls to the start branch.
        when (intent?.action) {
            "ACTION_NET_OPTIMIZER_STOP" -> {
                stopTunnel()
            }
            else -> {
                // Starts only when no descriptor is held or the previous worker has died. When
                // tunnelThread is null, the second test is false, so tunnelFd alone decides.
                if (tunnelFd == null || tunnelThread?.isAlive == false) {
                    startForegroundNotification()
                    // The worker starts right away, while the notification is built later on the
                    // main dispatcher.
                    Thread(TunnelRunnable(), "DNS Changer").also { tunnelThread = it }.start()
                }
            }
        }
        // The system will not recreate the service by itself after killing it.
        return START_NOT_STICKY 
    }

    private fun stopTunnel() {
        try {
            tunnelFd?.close()
            tunnelFd = null
        } catch (e: Exception) {
        }
        try {
            // If no worker exists, the !! throws and the catch skips to the steps below.
            tunnelThread!!.interrupt()
            tunnelThread = null
        } catch (e: Exception) {
        }

        running = false
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag even when the service is destroyed without a STOP action.
        FlagStore.flag.value = false
        stopTunnel()
    }

    private fun startForegroundNotification() {
        // Because this runs as a coroutine, startForeground happens after onStartCommand has
        // returned.
        CoroutineScope(Dispatchers.Main).launch {
            val stopIntent = Intent(
                this@ElneLorService,
                ElneLorStopReceiver::class.java
            ).apply { action = "ACTION_NET_OPTIMIZER_STOP" }

            val pendingIntent = Intent(
                this@ElneLorService,
                MainActivity::class.java
            ).apply {
                // Opening the notification starts MainActivity in a fresh task, clearing whatever
                // task it had.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.let { notificationIntent ->
                PendingIntent.getActivity(
                    this@ElneLorService,
                    1000,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            val stopPendingIntent = PendingIntent.getBroadcast(
                this@ElneLorService,
                0,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val stopAction = NotificationCompat.Action.Builder(
                R.drawable.ic_baseline_clear_24,
                getString(R.string.app_stop),
                stopPendingIntent
            ).build()

            // The channel id must match the one created below for API 26 and later, or the
            // notification has no channel.
            val notification = NotificationCompat.Builder(this@ElneLorService, "vpnNotification")
                .setContentTitle(getString(R.string.app_net_optimizer)) // Title
                .setContentText(getString(R.string.app_running_in_background)) // Content text
                .setSmallIcon(R.drawable.ic_network_optimizer_logo) // Set small notification icon
                .setSound(null)
                .setVibrate(null)
                .setAutoCancel(false)
                .setOngoing(true).setOnlyAlertOnce(true)
                .addAction(stopAction) // Add the stop action
                .setContentIntent(pendingIntent) // Set the clickable action
                .build() // Build the notification

            val sdk = Build.VERSION.SDK_INT
            val manager = this@ElneLorService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (sdk >= 26) {

                // Vibration and lights are turned off so the ongoing notification stays silent.
                val channel = NotificationChannel("vpnNotification", "channel", NotificationManager.IMPORTANCE_HIGH)
                channel.enableVibration(false)
                channel.enableLights(false)
                manager.createNotificationChannel(channel)

            }
            // API 34 and later need a foreground service type, so this passes SYSTEM_EXEMPTED;
            // older releases use the two-argument call.
            if (sdk >= 34) {
                this@ElneLorService.startForeground(
                    3,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
                )
            } else {
                this@ElneLorService.startForeground(3, notification)
            }
        }
    }
}
