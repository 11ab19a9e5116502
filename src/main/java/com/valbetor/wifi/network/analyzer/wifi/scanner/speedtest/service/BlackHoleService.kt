/*
 * Runs a VPN service that routes all IPv4 and IPv6 traffic from apps marked as blocked into a
 * local tunnel, while excluding every other listed app from that tunnel. The companion functions
 * start, restartIfNeeded and stop send an intent carrying a command number, and onStartCommand
 * acts on it. The tunnel is built in a coroutine: the app list is read there, then establish and
 * the result callback run on the main dispatcher. The callback stores the descriptor in
 * vpnInterface, and this class only stores and closes it. Wi-Fi connectivity changes and
 * package-added broadcasts trigger a rebuild, because which apps are blocked depends on the
 * current transport and on the installed apps.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.content.ContextCompat
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.BlockDataActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solrelia.InternetController
import ads.getAllApps

class BlackHoleService : VpnService() {
    /**
     * These lateinit fields are filled by the inject call in onCreate, so nothing may use them
     * before that call.
     */
    lateinit var blackServiceNotification: Notification
    lateinit var coroutineScope: CoroutineScope
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher
    lateinit var myPref: AppPreferences
    lateinit var internetController: InternetController
    /**
     * The most recent tunnel-building coroutine, cancelled before a new build starts or when the
     * service stops.
     */
    private var job: Job? = null
    /**
     * The open tunnel, or null when none is open; COMMAND_START checks this to avoid building the
     * tunnel twice.
     */
    private var vpnInterface: ParcelFileDescriptor? = null

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // TYPE_DUMMY is the fallback, so an intent without a network type never matches; only
            // a change to Wi-Fi triggers a rebuild.
            if (intent != null && intent.hasExtra("networkType") && intent.getIntExtra(
                    "networkType",
                    ConnectivityManager.TYPE_DUMMY
                ) == ConnectivityManager.TYPE_WIFI
            ) {
                // Passing null text skips the transport comparison in restartIfNeeded, so the
                // restart is always requested.
                restartIfNeeded(null, this@BlackHoleService, internetController)
            }
        }
    }

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any added package triggers a rebuild, so the new app's rule is applied to the
            // tunnel.
            restartIfNeeded(null, this@BlackHoleService, internetController)
        }
    }

    private fun cancelJob() {
        try {
            // Only a still-active job is cancelled, and any failure is ignored.
            job?.takeIf { it.isActive }?.cancel()
        } catch (e: Exception) {
        }
    }

    private fun establishVpn(onEstablished: (ParcelFileDescriptor?) -> Unit) {
        job = coroutineScope.launch {
            // Read once per build, this decides whether each app's Wi-Fi flag or its other-network
            // flag applies.
            val wifiEnabled = internetController.isWifi()
            val builder = Builder().apply {
                setSession(getString(R.string.app_name))
                // The /32 and /128 prefixes give the tunnel interface single addresses.
                addAddress(INTERNET_ADDRESS, INTERNET_ADDRESS_PREFIX)
                addAddress(INTERNET_ADDRESS_V6, INTERNET_ADDRESS_V6_PREFIX)
                // The zero-length default routes send all traffic of apps left in the tunnel into
                // it.
                addRoute("0.0.0.0", 0)
                addRoute("0:0:0:0:0:0:0:0", 0)
            }

            try {
                getAllApps(applicationContext, myPref).forEach { app ->
                    val shouldBlock = if (wifiEnabled) app.isWifiBlocked else app.isOtherBlocked
                    // For example, on Wi-Fi an app with isWifiBlocked false is disallowed and
                    // bypasses the tunnel, while one with true stays routed into it.
                    if (!shouldBlock) {
                        try {
                            // A package that can no longer be found is skipped, and the remaining
                            // apps are still processed.
                            builder.addDisallowedApplication(app.packageInfo.packageName)
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                    }
                }
            } catch (e: Exception) {
                // Without the list no tunnel is built: this takes the failed-establish path below.
                withContext(mainCoroutineDispatcher) {
                    myPref.setServiceEnabled(false)
                    onEstablished(null)
                }
                return@launch
            }

            val configureIntent = Intent(applicationContext, BlockDataActivity::class.java)
            // This lets the system VPN settings open BlockDataActivity; FLAG_IMMUTABLE is required
            // on recent Android versions.
            builder.setConfigureIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    configureIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            withContext(mainCoroutineDispatcher) {
                val descriptor = try {
                    // establish returns null when VPN permission is missing, and !! turns that
                    // into an exception, so a null result and a thrown error both clear the
                    // enabled flag and report null.
                    builder.establish()!!
                } catch (e: Exception) {
                    myPref.setServiceEnabled(false)
                    null
                }
                onEstablished(descriptor)
            }
        }
    }

    private fun runWithDescriptor(callback: (ParcelFileDescriptor?) -> Unit) {
        // Forwards the descriptor, or null on failure, to the caller's callback on the main
        // dispatcher.
        establishVpn { callback(it) }
    }

    private fun stopForegroundQuietly() {
        try {
            stopForeground(true)
        } catch (e: Exception) {
        }
    }

    private fun closeVpnInterface() {
        vpnInterface?.let { descriptor ->
            closeDescriptor(descriptor)
            vpnInterface = null
        }
    }

    private fun closeDescriptor(descriptor: ParcelFileDescriptor?) {
        descriptor?.let {
            try {
                it.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run first because the notification and preferences used below are
        // injected fields.
        AppClass.getInstance().component.inject(this)
        // Android 14 and later require a foreground service type when a service enters the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                BLACK_SERVICE_NOTIFICATION_ID,
                blackServiceNotification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(BLACK_SERVICE_NOTIFICATION_ID, blackServiceNotification)
        }

        // Both receivers registered here are unregistered in onDestroy.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registerReceiver(
            packageReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
                // Package-added broadcasts carry a package: data URI, so without this scheme the
                // filter would match none of them.
                addDataScheme("package")
            })
    }

    override fun onDestroy() {
        closeVpnInterface()
        cancelJob()
        unregisterReceiver(networkReceiver)
        unregisterReceiver(packageReceiver)
        stopForegroundQuietly()
        super.onDestroy()
    }

    /**
     * Called when the user revokes the VPN; clearing the enabled flag makes later START or RESTART
     * commands stop the service instead of rebuilding.
     */
    override fun onRevoke() {
        closeVpnInterface()
        stopForegroundQuietly()
        myPref.setServiceEnabled(false)
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without the extra, is treated as COMMAND_START.
        val command = intent?.getIntExtra(COMMAND_KEY, COMMAND_START) ?: COMMAND_START
        when (command) {
            COMMAND_RESTART -> {
                if (myPref.isServiceEnabled()) {
                    // The old tunnel stays open until the new one is ready, so blocked traffic
                    // stays captured during the rebuild; if the build fails, vpnInterface becomes
                    // null and the old tunnel is still closed.
                    val oldDescriptor = vpnInterface
                    cancelJob()
                    runWithDescriptor { newDescriptor ->
                        vpnInterface = newDescriptor
                        closeDescriptor(oldDescriptor)
                    }
                } else {
                    stopSelf()
                }
            }

            COMMAND_START -> {
                // When the service is enabled and a tunnel already exists, START does nothing.
                if (myPref.isServiceEnabled() && vpnInterface == null) {
                    cancelJob()
                    runWithDescriptor { descriptor ->
                        vpnInterface = descriptor
                    }
                } else if (!myPref.isServiceEnabled()) {
                    stopSelf()
                }
            }

            COMMAND_STOP -> {
                cancelJob()
                closeVpnInterface()
                stopSelf()
            }
        }
        // START_STICKY asks the system to recreate the service, which may then receive a null
        // intent that falls back to START.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopForegroundQuietly()
        return super.onUnbind(intent)
    }

    companion object {
        private const val COMMAND_KEY = "CommandNew"
        private const val COMMAND_START = 1
        private const val COMMAND_RESTART = 2
        private const val COMMAND_STOP = 3
        private const val BLACK_SERVICE_NOTIFICATION_ID = 110
        private const val INTERNET_ADDRESS = "10.1.10.1"
        private const val INTERNET_ADDRESS_PREFIX = 32
        private const val INTERNET_ADDRESS_V6 = "fd00:1:fd00:1:fd00:1:fd00:1"
        private const val INTERNET_ADDRESS_V6_PREFIX = 128

        fun start(context: Context) {
            try {
                val intent = Intent(context, BlackHoleService::class.java).apply {
                    putExtra(COMMAND_KEY, COMMAND_START)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // startForegroundService obliges the service to call startForeground promptly,
                    // which onCreate does.
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
            }
        }

        // Restarts when no transport is given or when the given one matches the current Wi-Fi state
        fun restartIfNeeded(text: String?, context: Context, internetController: InternetController) {
            try {
                // For example, text "wifi" on Wi-Fi gives true == true and restarts, "mobile" on
                // Wi-Fi gives false == true and does not, and "mobile" off Wi-Fi gives false ==
                // false and restarts.
                if ((text == null || ("wifi" == text) == internetController.isWifi())) {
                    try {
                        val intent = Intent(context, BlackHoleService::class.java).apply {
                            putExtra(COMMAND_KEY, COMMAND_RESTART)
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(context, intent)
                        } else {
                            context.startService(intent)
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }

        fun stop(context: Context) {
            try {
                // STOP is sent as a foreground start as well, so even a service that is not
                // running enters the foreground in onCreate and then closes the tunnel and stops
                // itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.applicationContext.startForegroundService(
                        Intent(
                            context,
                            BlackHoleService::class.java
                        ).apply {
                            putExtra(COMMAND_KEY, COMMAND_STOP)
                        })
                } else {
                    ContextCompat.startForegroundService(context, Intent(context, BlackHoleService::class.java).apply {
                        putExtra(COMMAND_KEY, COMMAND_STOP)
                    })
                }
            } catch (e: Exception) {
            }
        }
    }
}
