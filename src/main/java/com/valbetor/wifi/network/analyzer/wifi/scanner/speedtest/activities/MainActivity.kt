/*
 * Runs the home screen. Each feature tile gets a click handler that logs an analytics event,
 * checks connectivity where needed, and then asks the interstitial controller to show an ad; the
 * target activity starts only in that controller's close callback. onCreate loads banner and
 * native ads and starts flow collectors for theme, network state and consent. It then queries
 * product details and checks Play for an immediate in-app update. The wifiDialog field is shared
 * by the network collector, the tile handlers and the Wi-Fi settings launcher, so a new prompt is
 * built only when none is held. One install-state listener is registered and unregistered across
 * resume, stop and destroy.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.AppClass
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui.ElneLorActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain.SpeedTestActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.FragReplaceActivity
import ads.RemoteConfigLoader
import ads.applyInsetPadding
import ads.setOnClickWithDebounce as setOnDebouncedClick
import utils.showToast
import solrelia.NetworkMonitor
import app.ads.SingleNativeRequestConfig
import app.ads.AppSettings
import ads.NativeAdType
import helpers.AdHelper
import analytics.Analytics

import app.binding.ActionButtonsBinding
import app.binding.DetailScreenBinding
import databinding.WifiDialogBinding
import viewmodel.NetworkViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : MainBaseActivity() {

    //==========================================================
    // region ‚ö° Core Dependencies
    //==========================================================
    lateinit var fireBaseFetch: RemoteConfigLoader
    /**
     * onExitNoClick uses this to request the NATIVE_KEY_COMMON_2 native ad again after the shown
     * one is destroyed.
     */
    lateinit var mAddSingleNativeRequestConfig: SingleNativeRequestConfig
    /**
     * Supplies the Boolean connectivity flow collected in onCreate. It is read inside that
     * coroutine, so this lateinit must be set before the activity reaches STARTED.
     */
    lateinit var mNetworkMonitorImp: NetworkMonitor

    /**
     * onCreate collects its themeFlow to store and apply night mode, and onThemeToggled pushes new
     * values through setDark.
     */
    private val viewModel: NetworkViewModel by viewModels()
    /**
     * Stays null until initConsent finds a connection, so every use goes through ?. and an offline
     * start turns update checks and listener calls into no-ops.
     */
    private var adManager: AppUpdateManager? = null
    @JvmField var adHelper: AdHelper? = null

    //==========================================================
    // region üß© View Binding
    //==========================================================
    private val binding by lazy { DetailScreenBinding.inflate(layoutInflater) }

    //==========================================================
    // region üöÄ Lifecycle
    //==========================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.logEvent("Main_screen_launch")
        // Any result from the system Wi-Fi settings screen closes the prompt, including backing
        // out. Like settingLauncher, it is registered in onCreate, before the activity is STARTED,
        // as the Activity Result API requires.
        requestWifiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            dismissWifiDialogOnResult(it)
        }
        binding.container.applyInsetPadding()
        // Only a LANGUAGE_CHANGED flag in the returned intent is acted on; see onSettingsResult.
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSettingsResult(it) }

        // Banner Ad
        loadBanner(AppSettings.bannerEnabled, binding.leftPanel, adUnitId = getString(R.string.banner_ad_unit_id))

        // Native Ad
        loadNative("NATIVE_KEY_FOR_HOME_SMALL", AppSettings.nativeEnabled, binding.headerRight, AppSettings.instance.nativeCount, "Home_screen")

        (AppClass.getInstance() as AppClass).onMainScreenShown()

        //ui initialization
        updateThemeIcon()
        darkThemeEnabled = sharePreference.isDarkTheme()
        startArrowAnimations()

        // ---------------- Flows ----------------
        lifecycleScope.launch {
            launch {
                // flowWithLifecycle runs the collection only while the activity is at least
                // STARTED. collectLatest drops the handling of an older theme value when a newer
                // one arrives.
                viewModel.themeFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest {
                    sharePreference.setDarkTheme(it)
                    delegate.applyDayNight()
                }
            }
            launch {
                // On true, any held prompt is dismissed and cleared. Then, if ads cannot be
                // requested yet, consent is requested; otherwise remote config is loaded. On
                // false, showWifiPromptDialog is called, and it builds nothing while a prompt is
                // already held.
                mNetworkMonitorImp.observeNetwork().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectLatest {
                    if (it) {
                        wifiDialog?.dismiss()
                        wifiDialog = null
                        if (!consentManager.canRequestAds()) consentManager.requestConsent(activity)
                        else fireBaseFetch.load()
                    } else {
                        showWifiPromptDialog()
                    }
                }
            }
            launch {
                // Unlike the other two collectors, this one is not lifecycle-bound, so it runs for
                // the whole lifecycleScope. A grant loads remote config and notifies the
                // application, and a denial does nothing.
                consentManager.consentEventFlow.collectLatest { isGranted ->
                    if (isGranted) {
                        fireBaseFetch.load()
                        (AppClass.getInstance() as AppClass).onConsentGranted(consentManager)
                    }
                }
            }
        }
        //ui click listeners
        binding.iconOne.setOnDebouncedClick { onSettingClick(it) }
        // Tiles are bound by their position in the layout binding, not by feature name: sectionOne
        // opens signal strength, sectionTwo the who-is-using screen, and so on.
        binding.sectionOne.setOnDebouncedClick { onSignalStrengthClick(it) }
        binding.sectionTwo.setOnDebouncedClick { onWhoUsingClick(it) }
        binding.sectionFour.setOnDebouncedClick { onWifiInformationClick(it) }
        binding.sectionFive.setOnDebouncedClick { onGraphClick(it) }
        binding.sectionSix.setOnDebouncedClick { onChannelClick(it) }
        binding.sectionSeven.setOnDebouncedClick { onSpeedTestClick(it) }
        binding.sectionEight.setOnDebouncedClick { onWifiDetailsClick(it) }
        binding.sectionNine.setOnDebouncedClick { onBlockAppsClick(it) }
        binding.iconTwo.setOnDebouncedClick { onThemeChangeClick(it) }
        binding.iconThree.setOnDebouncedClick { onPremiumClick(it) }

        binding.sectionTen.setOnDebouncedClick { onWifiMapClick(it) }
        binding.sectionEleven.setOnDebouncedClick { onWifiPasswordClick(it) }
        binding.sectionTwelve.setOnDebouncedClick { onSpeedUpClick(it) }
        //load product
        productsPurchaseHelper.queryProductDetails()
        // Creates the update manager and starts the immediate-update check, but only if
        // internetConnection reports a connection at this moment.
        initConsent()


    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters again even if onStop already did.
        adManager?.unregisterListener(installStateListener)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Pairs with the unregister in onStop. Exceptions thrown by the update manager are
            // swallowed so that resuming does not fail on them.
            adManager?.registerListener(installStateListener)
        } catch (_: Exception) {
        }
        // Purchase state is re-read on every resume, so a purchase made on another screen is
        // reflected when this one comes back to the front.
        if (sharePreference.isAppPurchase()) {
            binding.iconThree.visibility = View.GONE
        } else {
            binding.iconThree.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        try {
            adManager?.unregisterListener(installStateListener)
        } catch (_: Exception) {
        }
        super.onStop()
    }

    //==========================================================
    // region üéÆ UI Setup
    //==========================================================

    private val installStateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // Only the DOWNLOADED status is handled; every other install status is ignored.
            showUpdateDialog()
        }
    }

    private fun startArrowAnimations() {
        // One animation object is shared by both arrows, so they move in lockstep. Each moves 25
        // px right over 600 ms and back, forever.
        val anim = TranslateAnimation(0f, 25f, 0f, 0f).apply {
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        binding.iconFour.startAnimation(anim)
        binding.iconFive.startAnimation(anim)
    }

    private fun updateThemeIcon() {
        // Refreshes the cached flag from preferences before choosing the icon, so callers read the
        // stored value afterwards.
        darkThemeEnabled = sharePreference.isDarkTheme()
        if (darkThemeEnabled) {
            binding.iconTwo.setImageResource(R.drawable.ic_dark_theme)
        } else {
            binding.iconTwo.setImageResource(R.drawable.ic_light_theme)
        }
    }

    //==========================================================
    // region In-app Update
    //==========================================================

    private fun initConsent() {
        if (internetConnection.isConnected()) {
            adManager = AppUpdateManagerFactory.create(this)
            adManager?.registerListener(installStateListener)
            val currentManager = adManager
            // The task result travels as Any? through onSignalUpdate and is cast back to
            // AppUpdateInfo? for checkForUpdate.
            val onUpdateInfo: (Any?) -> Unit = { checkForUpdate(it as AppUpdateInfo?) }
            // Failures go to onError and cancellation goes to noOp; both are empty, so a failed
            // lookup simply skips the update.
            currentManager?.appUpdateInfo
                    ?.addOnSuccessListener { result -> onSignalUpdate(onUpdateInfo, result) }
                    ?.addOnFailureListener { onError(it) }
                    ?.addOnCanceledListener { noOp() }
        }
    }

    private fun checkForUpdate(info: AppUpdateInfo?) {
        // The flow starts only when Play reports UPDATE_AVAILABLE and allows IMMEDIATE. An update
        // that allows only flexible installs is skipped.
        if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The outcome arrives through purchaseLauncher and is handled by onPurchaseResult.
                // An exception thrown while starting the flow is swallowed.
                adManager?.startUpdateFlowForResult(info, purchaseLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Back does not finish the screen; in this class, only onExitYesClick calls finish.
     */
    override fun handleBackPressed() {

        Analytics.logEvent("Main_screen_backpress")
        showExitDialog()
    }

    //==========================================================
    // region üîÅ Activity Launchers
    //==========================================================
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        onPurchaseResult(result)
    }
    /**
     * Registered in onCreate; openSettings checks isInitialized before launching.
     */
    private lateinit var settingLauncher: ActivityResultLauncher<Intent>

    /**
     * Each close path shown here sets this back to null: back-cancel, the Cancel button, a Wi-Fi
     * settings result and a network-available emission.
     */
    private var wifiDialog: AlertDialog? = null
    private lateinit var requestWifiLauncher: ActivityResultLauncher<Intent>

    fun onSettingsResult(result: ActivityResult) {
        // The activity is recreated only for RESULT_OK with LANGUAGE_CHANGED true. A missing
        // intent or flag leaves the screen as it is; recreate() reloads resources in the new
        // locale.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val languageChanged = data.getBooleanExtra("LANGUAGE_CHANGED", false)

        if (languageChanged) {
            recreate()
        }
    }

    //==========================================================
    // region üéØ Navigation Functions
    //==========================================================
    fun dismissWifiDialogOnResult(result: ActivityResult) {
        // The result code is ignored, so returning from settings by any route closes the prompt.
        wifiDialog?.dismiss()
        wifiDialog = null
    }

    /**
     * Handles the result of the immediate-update flow; RESULT_OK produces no toast.
     */
    fun onPurchaseResult(result: ActivityResult) {
        // 1 is the in-app update failure result code
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> showToast("Cancel")
            1 -> showToast("Failed")
        }
    }



    /**
     * extra defaults to the empty string, which startActivityWithExtras treats as no for_key
     * extra.
     */
    private fun openActivity(cls: Class<*>, extra: String = "") {
        // The interstitial is always attempted here. Navigation happens only in its close
        // callback, and the callback value is forwarded as KEY_AFTER_AD_SHOW.
        interController.showSplashAd(activity, "INTERSTITIAL_KEY_FOR_WHO_IS_USING_SCREEN_BACK", true, AppSettings.interstitialTimeoutMs, "main_item_click", { shouldShowAdOnReturn -> startActivityWithExtras(cls, extra, shouldShowAdOnReturn) })
    }

    private fun startActivityWithExtras(cls: Class<*>, extra: String, shouldShowAdOnReturn: Boolean) {
        val intent = Intent(activity, cls).apply {
            // for_key carries the tile's variant, for example for_wifi_map or for_wifi_list for
            // the two tiles that share FragReplaceActivity.
            if (extra != "") putExtra("for_key", extra)
            putExtra("KEY_AFTER_AD_SHOW", shouldShowAdOnReturn)
        }
        startActivity(intent)
    }

    /**
     * Gated tiles share this shape. The check uses internetConnection at tap time, not the last
     * value from the network flow, and offline taps show the prompt instead of the interstitial.
     */
    fun onGraphClick(view: View) {
        Analytics.logEvent("Main_wifi_analyzer_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(GraphActivity::class.java)
        }
    }

    fun onChannelClick(view: View) {
        Analytics.logEvent("Main_channel_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(BestChannelActivity::class.java)
        }
    }

    fun onSpeedTestClick(view: View) {
        Analytics.logEvent("Main_speed_test_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(SpeedTestActivity::class.java)
        }
    }

    fun onWifiDetailsClick(view: View) {
        Analytics.logEvent("Main_wifi_details_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(WifiDetailActivity::class.java)
        }
    }

    fun onBlockAppsClick(view: View) {
        Analytics.logEvent("Main_block_apps_btn")
        // Opens directly, without the connectivity check or the interstitial.
        startActivity(Intent(activity, BlockDataActivity::class.java))
    }

    fun onThemeChangeClick(view: View) {

        // The theme changes only in the ad close callback, so the toggle waits for the
        // interstitial flow to finish.
        interController.showSplashAd(activity, "INTERSTITIAL_KEY_FOR_WHO_IS_USING_SCREEN_BACK", AppSettings.interstitialFirst, AppSettings.interstitialTimeoutMs, "Theme_change", { onThemeToggled(it) })
    }

    fun onThemeToggled(shouldShowAdOnReturn: Boolean) {
        // Flips the cached flag, then updateThemeIcon reloads it from preferences, so setDark
        // receives the new value. Example: with false stored, true is written, the icon becomes
        // ic_dark_theme and the view model gets true.
        sharePreference.setDarkTheme(!darkThemeEnabled)
        updateThemeIcon()
        viewModel.setDark(darkThemeEnabled)

    }

    fun onPremiumClick(view: View) {
        Analytics.logEvent("Main_premium_btn")
        // Premium users get a toast instead; onResume also hides this icon for them.
        if (!sharePreference.isAppPurchase()) {
            startActivity(Intent(activity, PurchaseActivity::class.java))
        } else {
            activity.showToast(activity.getString(R.string.you_are_already_premium_user))
        }
    }

    /**
     * These three tiles go straight to openActivity with no connectivity check.
     */
    fun onWifiMapClick(view: View) {
        Analytics.logEvent("Main_wifi_map_btn")
        openActivity(FragReplaceActivity::class.java, "for_wifi_map")
    }

    fun onWifiPasswordClick(view: View) {
        Analytics.logEvent("Main_wifi_password_btn")
        openActivity(FragReplaceActivity::class.java, "for_wifi_list")
    }

    fun onSpeedUpClick(view: View) {
        Analytics.logEvent("Main_speed_up_btn")

        openActivity(ElneLorActivity::class.java)

    }

    fun onSettingClick(view: View) {
        Analytics.logEvent("Main_setting_btn")

        // Settings is opened through settingLauncher in the ad callback, so its result reaches
        // onSettingsResult.
        interController.showSplashAd(activity, "INTERSTITIAL_KEY_FOR_WHO_IS_USING_SCREEN_BACK", AppSettings.splashEnabled, AppSettings.interstitialTimeoutMs, "Main_Setting", { openSettings(it) })

    }

    fun openSettings(shouldShowAdOnReturn: Boolean) {
        val intent = Intent(activity, SettingActivity::class.java)
        // If the launcher is not initialized, the callback does nothing.
        if (::settingLauncher.isInitialized) {
            settingLauncher.launch(intent)
        }
    }

    fun onSignalStrengthClick(view: View) {
        Analytics.logEvent("Main_wifi_signal_strength_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(PelnoLorActivity::class.java)
        }
    }

    fun onWhoUsingClick(view: View) {
        Analytics.logEvent("Main_using_wifi_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(SecurityActivity::class.java)
        }
    }

    fun onWifiInformationClick(view: View) {
        Analytics.logEvent("Main_wifi_information_btn")
        if (!internetConnection.isConnected()) {
            showWifiPromptDialog()
        } else {
            openActivity(WiFiInfoActivity::class.java)
        }
    }

    //==========================================================
    // region üîî Version Update
    //==========================================================

    fun showUpdateDialog() {
        try {
            val builder = AlertDialog.Builder(this).apply {
                setMessage(getString(R.string.version_update))
                // Not cancelable, so the button is the only way to close it.
                setCancelable(false)
                // The button's handler, onUpdateLaterClick, calls completeUpdate on the update
                // manager.
                setPositiveButton(getString(R.string.txtUpdateLater)) { dialog, which ->
                    onUpdateLaterClick(dialog, which)
                }
            }

            val dialog = builder.create()
            // The dialog is shown only while the activity is alive.
            if (!isFinishing && !isDestroyed && !dialog.isShowing) {
                dialog.show()
            }
        } catch (_: Exception) {
            try {
                // If building or showing the dialog throws, completeUpdate is called directly.
                adManager?.completeUpdate()
            } catch (_: Exception) {
            }
        }
    }

    fun onUpdateLaterClick(dialog: DialogInterface, i: Int) {
        try {

            adManager?.completeUpdate()
        } catch (_: Exception) {
        }
        // The dialog is dismissed after completeUpdate is attempted, and only if the activity is
        // still alive.
        if (!isFinishing && !isDestroyed) dialog.dismiss()
    }

    private fun onSignalUpdate(callback: (Any?) -> Unit, result: Any?) {
        // Invokes the callback with the task result unchanged.
        callback(result)
    }

    private fun onError(it: Exception) {

    }

    private fun noOp() {
    }

    fun onWifiSettingsClick(view: View) {
        // Taps are ignored when no prompt is held or the launcher is not yet registered.
        if (wifiDialog == null || !::requestWifiLauncher.isInitialized) return
        val wifiSettings = Intent(Settings.ACTION_WIFI_SETTINGS)
        // resolveActivity confirms that some activity handles ACTION_WIFI_SETTINGS; launching
        // without one would throw ActivityNotFoundException.
        if (wifiSettings.resolveActivity(packageManager) != null) {
            requestWifiLauncher.launch(wifiSettings)
        } else {
            Toast.makeText(activity, "Unable to open Wi-Fi settings", Toast.LENGTH_SHORT).show()
        }
    }

    fun onWifiDialogCancelClick(it: View) {
        wifiDialog?.dismiss()
        wifiDialog = null
    }

    fun showExitDialog() {
        // A fresh dialog is built on each back press and stored in exitDialog for the Yes and No
        // handlers.
        val builder = AlertDialog.Builder(activity, R.style._ThemeOverlay_MaterialAlertDialog)
        val dialogBinding = ActionButtonsBinding.inflate(LayoutInflater.from(activity), null, false)
        // Returns before anything is shown if the activity is going away. The same check runs
        // again after the ad is populated.
        if (isFinishing || isDestroyed) return
        (dialogBinding.root.parent as ViewGroup?)?.removeAllViews()

        // Non-premium users get a large native ad in the footer; premium users get the footer
        // hidden.
        if (!sharePreference.isAppPurchase()) {
            populateNativeAd("NATIVE_KEY_COMMON_2", AppSettings.nativeFirst, dialogBinding.footer, NativeAdType.LARGE_NATIVE_BOTTOM_CTA, "Exit_screen")
        } else {
            dialogBinding.footer.visibility = View.GONE
        }
        builder.setView(dialogBinding.root)
        builder.setCancelable(true)

        if (isFinishing || isDestroyed) return

        dialogBinding.secondaryButton.setOnDebouncedClick { onExitNoClick(it) }
        dialogBinding.primaryButton.setOnDebouncedClick { onExitYesClick(it) }

        val alert = builder.create()
        alert.setCancelable(true)
        alert.setCanceledOnTouchOutside(true)
        alert.show()
        // The reference is kept after dismissal and replaced on the next back press.
        exitDialog = alert
    }

    private var exitDialog: AlertDialog? = null

    private fun dismissExitDialog() {
        // Dismisses only a dialog that is showing on a live activity, and does not clear the
        // reference.
        exitDialog?.let { if (it.isShowing && !isFinishing && !isDestroyed) it.dismiss() }
    }

    fun onExitNoClick(it: View) {
        Analytics.logEvent("Exit_no")
        destroyNativeAd()
        // After the shown ad is destroyed, the same key is requested again before the dialog
        // closes.
        mAddSingleNativeRequestConfig.load(activity, AppSettings.nativeFirst, "NATIVE_KEY_COMMON_2")
        dismissExitDialog()
    }

    fun onExitYesClick(it: View) {
        Analytics.logEvent("Exit_yes")
        destroyNativeAd()
        // The dialog is dismissed before finish, so its window is not left attached to a finishing
        // activity.
        dismissExitDialog(); finish()
    }

    //==========================================================
    // region ‚öôÔ∏è Utilities
    //==========================================================
    private var darkThemeEnabled: Boolean = false

    private fun showWifiPromptDialog() {

        // Repeated offline emissions or taps while a prompt is held do nothing.
        if (wifiDialog == null) {
            val dBinding = WifiDialogBinding.inflate(layoutInflater)

            val builder = MaterialAlertDialogBuilder(activity, R.style.WifiPromptDialogStyle)
            try { (dBinding.root.parent as? ViewGroup)?.removeAllViews() } catch (_: Exception) {}
            builder.setView(dBinding.root)
            wifiDialog = builder.create()

            dBinding.dialogYes.setOnDebouncedClick { onWifiSettingsClick(it) }
            dBinding.dialogCancel.setOnDebouncedClick { onWifiDialogCancelClick(it) }

            wifiDialog?.apply {


                setCancelable(true)
                // Outside touches are disabled, so the only cancel is back. Otherwise the field
                // stays set until a button, a settings result or reconnection clears it.
                setOnCancelListener { wifiDialog = null }
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }

        }

    }


}
