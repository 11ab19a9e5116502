/*
 * Runs a screen for turning a VPN-based blocking service on and off and for browsing a searchable
 * list of per-app rules. The switch is recomputed from the stored enabled flag and from whether
 * BlackHoleService is running in onCreate and onResume. It is also set directly after each start
 * or stop. Starting goes through onVpnStartRequested, which shows a one-time disclosure, then
 * through startVpn, which either starts the service at once or asks for VPN consent via
 * vpnLauncher; a successful start is followed by a battery-optimization prompt. The app list is
 * loaded by LoadAllAppsTask once onCacheLoad runs, and the rows reach the RecyclerView through an
 * AppsLoadListener callback that stopLoadAllAppsAsync detaches.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.AlertDialogs
import ads.AppRule
import ads.KeyboardHider
import ads.appRulesChanged
import ads.applyInsetPadding
import ads.hideIf
import ads.isBatteryOptimizationIgnored
import ads.isServiceRunning
import ads.batterySettingsOpened
import ads.showIf
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.AppSettings
import app.binding.SettingsListBinding
import adapters.RuleAdapter
import analytics.Analytics
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.service.BlackHoleService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import callbacks.ActionListener
import tasks.LoadAllAppsTask
import javax.inject.Inject

class BlockDataActivity : BaseVpnActivity() {
    private val viewBinding by lazy { SettingsListBinding.inflate(layoutInflater) }

    /**
     * Receives the result of the system VPN consent screen. Only RESULT_OK counts as acceptance;
     * any other code, such as the user backing out, stores the service as disabled and turns the
     * switch off. A null result changes nothing.
     */
    private val vpnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        result?.let {
            val accepted = it.resultCode == RESULT_OK
            if (accepted) Analytics.logEvent("BLOCK_SERVICE_START")
            sharePreference.setServiceEnabled(accepted)
            viewBinding.toggleSwitch.isChecked = accepted
            if (accepted) {
                BlackHoleService.start(activity)
                promptIgnoreBatteryOptimizations()
            }
        }
    }

    /**
     * Holds the current app-list task so that a newer load or onDestroy can detach its listener
     * before results arrive.
     */
    private var loadAllAppsAsync: LoadAllAppsTask? = null

    /**
     * Rebuilt on each non-empty load and null until the first one, so the ?. in the search watcher
     * does nothing before any rows exist.
     */
    var ruleAdapter: RuleAdapter? = null

    /**
     * LoadAllAppsTask hands back the loaded rules through this callback. A null or empty list
     * hides the progress bar but leaves the previous adapter in place.
     */
    interface AppsLoadListener {
        fun onDataLoaded(apps: ArrayList<AppRule>?)
    }

    @Inject
    lateinit var inputController: KeyboardHider

    @Inject
    lateinit var mPowerManager: PowerManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        Analytics.logEvent("Main_data_block_screen_show")

        val binding = viewBinding

        val mainLayout = binding.root
        mainLayout.applyInsetPadding()

        val database = AppSettings.instance
        // The toolbar card is shown only while cacheEnabled is set, and tapping its image below
        // hides it again.
        if (database.cacheEnabled) {
            binding.toolbar.cardView.visibility = View.VISIBLE
        } else {
            binding.toolbar.cardView.visibility = View.GONE
        }

        binding.closeIcon.setOnClickListener {
            onBackNavigate()
        }

        // Clears any non-blank query, which resets the filter through the text watcher, then hides
        // the keyboard and panelA.
        binding.iconA.setOnClickListener {
            if (binding.searchField.text.toString().trim().isNotEmpty())
                binding.searchField.setText("")
            inputController.hideKeyboard(activity)
            binding.panelA.hideIf()
        }

        binding.toggleSwitch.isChecked = sharePreference.isServiceEnabled()

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Empty or null text passes null to the filter so the full list returns; any other
            // text, including spaces, is passed as typed. For example, typing "ma" filters by
            // "ma", and deleting both characters restores every row.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ruleAdapter?.apply {
                    s?.let {
                        if (it.isNotEmpty())
                            this.getFilter().filter(it.toString())
                        else this.getFilter().filter(null)
                    } ?: this.getFilter().filter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // With a non-blank query a tap only clears it. The keyboard is hidden only when the field
        // is already blank, so a second tap is needed to hide it.
        binding.iconB.setOnClickListener {
            if (binding.searchField.text.toString().trim().isNotEmpty())
                binding.searchField.setText("")
            else
                inputController.hideKeyboard(activity)
        }

        // Focus and an empty field come first, so panelA opens over an unfiltered list.
        binding.panelB.setOnClickListener {
            binding.searchField.requestFocus()
            binding.searchField.setText("")
            binding.panelA.showIf()
        }

        // Replaces the value set above: the switch is on only when the flag is stored and the
        // service is also running, so a flag left behind by a stopped service shows as off.
        binding.toggleSwitch.isChecked =
            sharePreference.isServiceEnabled() && isServiceRunning(
                activity,
                BlackHoleService::class.java
            )
        // Stops only when the service is running and the switch is on. In every other case,
        // including a stored flag with no running service, a start is requested. Any exception is
        // swallowed and leaves the state as it was.
        binding.actionBar.setOnClickListener {
            try {
                if (isServiceRunning(
                        activity,
                        BlackHoleService::class.java
                    ) && binding.toggleSwitch.isChecked
                ) {
                    Analytics.logEvent("BLOCK_SERVICE_STOP")
                    sharePreference.setServiceEnabled(false)
                    binding.toggleSwitch.isChecked = false
                    BlackHoleService.stop(activity)
                } else requestVpnStart()
            } catch (_: Exception) {
            }
        }

        // With cacheEnabled the app list waits for the cache ad flow: each emitted result calls
        // onCacheLoad, which hides the toolbar root and reloads the apps.
        if (database.cacheEnabled) {
            binding.toolbar.photoImage.setOnClickListener {
                onPremiumClosed()
                binding.toolbar.cardView.visibility = View.GONE
            }

            binding.toolbar.actionButton.setOnClickListener {
                Analytics.logEvent("Block_apps_upgrade_btn")
                openSubsScreen()
            }
            baseApplication.disableCacheAd()

            lifecycleScope.launch {
                baseApplication.getCacheAdResultFlow().collectLatest { result ->
                    onCacheLoad()
                }
            }
        } else {
            // Without cacheEnabled the list loads immediately and a native ad is requested into
            // footerLayout.
            onCacheLoad()
            // Load native ad
            val navtiveKey = database.splashInline
            val wrapper: LinearLayout = viewBinding.footerLayout
            loadNativeAd(
                nativeKey = "NATIVE_KEY_COMMON_2",
                isNative = navtiveKey,
                nativeWrapper = wrapper,
                calculateReload = database.rewardCount,
                flag = "block_app_data_screen"
            )
        }
    }

    override fun onDestroy() {
        // Detaching the listener first means a task that finishes late has no callback left to
        // reach this activity's views.
        stopLoadAllAppsAsync()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Re-syncs the switch on return, since the service may have stopped while the screen was
        // in the background.
        viewBinding.toggleSwitch.isChecked = sharePreference.isServiceEnabled() && isServiceRunning(
            activity,
            BlackHoleService::class.java
        )
        // The reload happens only after onCacheLoad has hidden the toolbar root. appRulesChanged is
        // cleared first, so one setting of the flag gives one reload.
        if (!(viewBinding.toolbar.root.visibility == View.VISIBLE)) {
            if (appRulesChanged) {
                appRulesChanged = false
                loadAllApps()
            }
        }
    }

    // Shows the VPN disclosure once before starting, otherwise starts right away
    override fun onVpnStartRequested() {
        // Either button marks the disclosure as seen, so declining also keeps it from showing
        // again; only accepting goes on to startVpn.
        if (!sharePreference.isVpnDialogShowed()) {
            alertDialogs.showAlertDialog(
                activity,
                activity.getString(R.string.vpn_disclosure_title),
                activity.getString(R.string.vpn_disclosure_msg),
                activity.getString(R.string.decline),
                activity.getString(R.string.accept),
                false,
                false,
                false,
                object : AlertDialogs.DialogCallback {
                    override fun onLeft() {
                        sharePreference.setVpnDialogShowed(true)
                    }

                    override fun onRight() {
                        sharePreference.setVpnDialogShowed(true)
                        startVpn()
                    }

                    override fun onResult(clicked: Boolean) {

                    }
                }
            )
        } else {
            startVpn()
        }
    }

    private fun startVpn() {
        try {
            // VpnService.prepare returns null when this app already holds VPN consent, so the
            // service starts at once. Otherwise the returned intent must be shown, and the outcome
            // arrives in vpnLauncher.
            val intent = VpnService.prepare(activity)
            if (intent == null) {
                //Granted
                Analytics.logEvent("BLOCK_SERVICE_START")
                sharePreference.setServiceEnabled(true)
                viewBinding.toggleSwitch.isChecked = true
                BlackHoleService.start(activity)
                promptIgnoreBatteryOptimizations()
                return
            }

            //To request the permission
            try {
                vpnLauncher.launch(intent)
            } catch (e: Exception) {
                // If the consent screen cannot be launched, the switch and stored flag are reset
                // to off so they do not report a running service.
                viewBinding.toggleSwitch.isChecked = false
                sharePreference.setServiceEnabled(false)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The result callback is empty; nothing on this screen reacts to returning from battery
     * settings.
     */
    private val batterySettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }
    /**
     * The dialog appears only when battery optimization is not already ignored and the settings
     * screen resolves on this device; if either check fails, the method returns silently.
     */
    private fun promptIgnoreBatteryOptimizations() {
        val intent = Intent().apply {
            action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        }

        try {
            // Check if already ignoring battery optimizations
            if (isBatteryOptimizationIgnored(mPowerManager, activity)) {
                return
            }

            // Fallback if intent cannot be resolved
            if (intent.resolveActivity(activity.packageManager) == null) {
                return
            }

            alertDialogs.showAlertDialog(
                activity,
                activity.getString(R.string.battery_opt),
                activity.getString(R.string.battery_opt_msg),
                activity.getString(R.string.cancel),
                activity.getString(R.string.battery_opt_btn),
                false,
                false,
                true,
                object : AlertDialogs.DialogCallback {
                    override fun onLeft() {
                    }

                    override fun onRight() {
                        try {
                            // The shared batterySettingsOpened flag is set before the launch, so
                            // it is already true even if the launch throws.
                            batterySettingsOpened = true
                            Analytics.logEvent("BATTERY_OPTM_LAUNCH")
                            batterySettingsLauncher.launch(intent)
                        } catch (_: Exception) {

                        }
                    }

                    override fun onResult(clicked: Boolean) {

                    }
                }
            )
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * Exits at once when cacheEnabled or reloadOnFail is set. Otherwise an interstitial load is
     * attempted, and finish runs in its callback whatever isAdLoaded reports.
     */
    override fun onBackNavigate() {
        val database = AppSettings.instance
        if (database.cacheEnabled) {
            finish()
        } else if (database.reloadOnFail) {
            finish()
        } else {
            interAdLoader.loadInter(
                mContext = activity,
                interKey = "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                backEnabled = AppSettings.openEnabled,
                retryDelay = database.retryDelayMs,
                flag = "block_app_data_screen"
            ) { isAdLoaded ->
                finish()
            }
        }
    }

    private fun openSubsScreen() {
        startActivity(Intent(activity, PurchaseActivity::class.java))
    }

    @SuppressLint("StaticFieldLeak")
    private fun loadAllApps(mode: Int = 0) {
        val binding = viewBinding
        binding.progressBar.showIf()
        stopLoadAllAppsAsync()
        val callback = object : AppsLoadListener {
            override fun onDataLoaded(apps: ArrayList<AppRule>?) {
                try {
                    binding.apply {
                        progressBar.hideIf()
                        if (apps != null && apps.isNotEmpty()) {
                            panelB.showIf()
                            // Each rule row can ask for a VPN start through the ActionListener,
                            // which reuses requestVpnStart; the last lambda ignores its argument.
                            ruleAdapter = RuleAdapter(
                                alertDialogs,
                                apps,
                                activity,
                                sharePreference,
                                object : ActionListener {
                                    override fun onAction() {
                                        requestVpnStart()
                                    }
                                },
                                internetConnection,
                                { s -> Unit }
                            )

                            // Swapping in a new adapter drops any filter applied to the previous
                            // one, so the list shows unfiltered until the query changes.
                            recyclerView.adapter = ruleAdapter
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
        loadAllAppsAsync = LoadAllAppsTask(activity, sharePreference, mode)
        loadAllAppsAsync!!.setListener(callback)
        loadAllAppsAsync!!.execute()
    }

    fun stopLoadAllAppsAsync() {
        loadAllAppsAsync?.setListener(null)
    }

    private fun onCacheLoad() {
        // Hiding toolbar.root here also enables the reload in onResume, which only runs while that
        // root is not visible.
        viewBinding.toolbar.root.visibility = View.GONE
        loadAllApps()
    }
}
