/*
 * Shows details of the current Wi-Fi connection and lets the user copy them. The screen starts
 * collecting two view model flows, the connection info and the host name, before it asks the view
 * model to fetch both. Each pair is written into the labels. The labels' text is then joined into
 * clipboardText, which the two long-press handlers copy. Until the first non-null info arrives, a
 * copy passes null text.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppSettings
import app.ads2.CollapsibleBannerActivity
import utils.Analytics
import app.util.IpAddressFormatter
import app.binding.DetailsBinding
import app.wifi.WifiInfo2
import app.wifi.WifiInfoViewModel
import ads.applyInsetPadding
import utils.showToast
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WiFiInfoActivity : CollapsibleBannerActivity() {

    /**
     * Lazy, so the layout is inflated on its first access, which is the setContentView call below.
     */
    private val binding by lazy { DetailsBinding.inflate(layoutInflater) }
    private val viewModel: WifiInfoViewModel by viewModels()
    /**
     * Set only at the end of showWifiInfo when the info is non-null, so it reflects the most
     * recently rendered pair.
     */
    private var clipboardText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.rootView2.applyInsetPadding()

        loadNative("NATIVE_KEY_COMMON", AppSettings.timeoutEnabled, binding.bodyLayout, AppSettings.nativeRefreshSec, "Wifi_info")
        Analytics.logEvent("Wifi_information_screen_launch")
        binding.include2.run {
            thumbnailImage.setOnClickListener { handleBackPressed() }
            captionText.text = getString(R.string.wifi_information)
            // Both rows run the same copy and toast, and each returns true so the long press
            // counts as handled.
            binding.rowTwo.setOnLongClickListener {
                copyToClipboard()
                hostActivity.showToast("Copied")
                true
            }
            binding.footerEnd.setOnLongClickListener {
                copyToClipboard()
                hostActivity.showToast("Copied")
                true
            }
        }

        // combine emits only after both flows have produced a value, so nothing renders until the
        // name flow emits too. collectLatest cancels a render still running when a newer pair
        // arrives, and lifecycleScope stops collection when the activity is destroyed.
        lifecycleScope.launch {
            combine(
                viewModel.infoFlow,
                viewModel.nameFlow
            ) { info, name -> info to name }
                .collectLatest { (wifiInfo, hostName) ->
                    showWifiInfo(wifiInfo, hostName)
                }
        }

        // Called after the collector is launched, so values these fetches emit have a collector
        // waiting for them.
        viewModel.fetchAndSendInfo()
        viewModel.fetchAndSendName()



    }

    /**
     * finish() runs only inside the callback given to showSplashAd, so the screen closes when that
     * call invokes it.
     */
    override fun handleBackPressed() {
        Analytics.logEvent("Wifi_information_screen_backpress")
        interController.showSplashAd(
            hostActivity,
            "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.bannerShown,
            AppSettings.cacheMs,
            "Wifi_information_back"
        ) {
            finish()
        }


    }

    /**
     * Copies whatever clipboardText holds at that moment, including null before any info has
     * rendered.
     */
    private fun copyToClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", clipboardText)
        clipboard.setPrimaryClip(clip ?: return)

    }

    /**
     * A null wifiInfo leaves every label and clipboardText unchanged.
     */
    private fun showWifiInfo(wifiInfo: WifiInfo2?, hostName: String?) {
        if (wifiInfo != null) {
            binding.labelSeven.text = wifiInfo.networkName
            binding.labelFive.text =
                String.format("%s", "IP: " + wifiInfo.ip)
            binding.valueTwo.text =
                String.format("%s", "DNS Address 1: " + wifiInfo.dnsAdr1)
            binding.labelThree.text =
                String.format("%s", "DNS Address 2: " + wifiInfo.dnsAdr2)
            binding.labelFour.text =
                String.format("%s", "Gateway: " + wifiInfo.gatewayAddress)

            binding.footerText.text =
                String.format("%s", "Subnet Mask: " + wifiInfo.subnetMask)

            binding.valueThree.text =
                String.format("%s", "Frequency: " + wifiInfo.frequency + " MHz")

            binding.valueOne.text =
                String.format("%s", "Channel: " + IpAddressFormatter.channelFor(wifiInfo.freq))

            // On API 30 (R) and newer, both MAC views are hidden without changing their text. That
            // earlier text still goes into the clipboard string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.valueSix.visibility = View.GONE
                binding.labelSix.visibility = View.GONE
            } else {

                binding.valueSix.text =
                    String.format("%s", "MAC ADDRESS: " + wifiInfo.macAddress)
                binding.labelSix.text =
                    String.format("%s", "Mac Address: " + wifiInfo.macAddress)
                binding.valueSix.visibility = View.VISIBLE
                binding.labelSix.visibility = View.VISIBLE
            }
            // With no inetAddress, the broadcast label keeps its previous text.
            if (wifiInfo.inetAddress != null) {
                binding.labelOne.text =
                    String.format(
                        "%s",
                        "Broadcast Address: " + wifiInfo.inetAddress!!.hostAddress
                    )
            }


            // An empty host name hides the label but still sets its text to "Host: ", and that
            // text is copied.
            if (hostName != null) {
                binding.labelTwo.visibility =
                    if (hostName.isNotEmpty()) View.VISIBLE else View.GONE
                binding.labelTwo.text =
                    String.format("%s", "Host: $hostName")
            } else {
                binding.labelTwo.visibility = View.GONE
            }
            // Lines follow this view order, not the screen layout, each ending in a newline. The
            // network name in labelSeven is not included.
            clipboardText = binding.labelSix.text.toString() + "\n" + binding.valueSix.text + "\n" + binding.valueTwo.text + "\n" + binding.labelThree.text + "\n" + binding.labelOne.text + "\n" + binding.labelTwo.text + "\n" + binding.labelFour.text + "\n" + binding.footerText.text + "\n" + binding.valueThree.text + "\n" + binding.labelFive.text + "\n" + binding.valueOne.text + "\n"

        }

    }
}
