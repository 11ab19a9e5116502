package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.AlertDialogs
import android.app.Activity
import android.widget.LinearLayout
import app.ads.AdType
import app.ads.InterstitialSplashLoader
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass

/**
 * Base of the block-apps screen: a VPN start request first asks for the notification permission
 * (the service runs in the foreground with a notification), then goes on to [onVpnStartRequested].
 */
abstract class BaseVpnActivity : BlockDataBaseActivity() {

    val alertDialogs: AlertDialogs get() = dialogUtils

    val baseApplication: AppClass get() = application as AppClass

    val interAdLoader: InterstitialSplashLoader get() = interController

    fun requestVpnStart() = requestNotificationPermission()

    override fun onNotificationPermissionGranted() = onVpnStartRequested()

    /** Called once the notification permission is granted or not needed. */
    abstract fun onVpnStartRequested()

    /** The premium card was closed; the screen hides it. */
    open fun onPremiumClosed() = Unit

    fun InterstitialSplashLoader.loadInter(
        mContext: Activity,
        interKey: String,
        backEnabled: Boolean,
        retryDelay: Long,
        flag: String,
        onDone: (Boolean) -> Unit
    ) = showSplashAd(mContext, interKey, backEnabled, retryDelay, flag, onDone)

    fun loadNativeAd(
        nativeKey: String,
        isNative: Boolean,
        nativeWrapper: LinearLayout,
        calculateReload: Int,
        flag: String
    ) = initSingleIdNativeAd(nativeKey, isNative, nativeWrapper, AdType.SMALL_BOTTOM_CTA.code, flag, false, calculateReload > 0)
}
