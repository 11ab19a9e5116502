/*
 * Shows the premium purchase screen: it queries product details, shows the offer's formatted price
 * and starts the purchase flow from the buy view. Two child coroutines collect the helper's
 * product-details flow and premium event flow, and a true premium event leaves the screen the same
 * way the close icon does. The isFromSplash extra from the intent selects the analytics event and
 * decides where back navigation goes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.applyInsetPadding
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.binding.ScrollResultBinding
import analytics.Analytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PurchaseActivity : BaseActivity() {
    private val binding by lazy {
        ScrollResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing intent or a missing extra both count as not coming from splash.
        isFromSplash = intent != null && intent.getBooleanExtra("isFromSplash", false)
        if (isFromSplash) {
            Analytics.logEvent("Splash_premium_screen")
        } else {
            Analytics.logEvent("Premium_screen_launch")
        }

        binding.scrollRoot.applyInsetPadding()

        if (sharePreference.isAppPurchase()) {
            binding.scrollRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.splash_background))
        } else {
            binding.scrollRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.splash_background))
        }

        binding.downloadText.setOnClickListener {
            startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }
        binding.pingText.setOnClickListener {
            startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }

        productsPurchaseHelper.queryProductDetails()

        lifecycleScope.launch {
            launch {
                // Each new offer replaces the price text; a null offerDetails sets the text to
                // null, which leaves it empty.
                productsPurchaseHelper.productDetailsFlow.collectLatest { offers ->
                    binding.statusText.text = offers.offerDetails?.formattedPrice
                }
            }
            launch {
                // Only a true value acts, and a false emission leaves the screen open.
                productsPurchaseHelper.eventFlow.collectLatest { isPremium ->
                    if (isPremium) {
                        handleBack()
                    }
                }
            }
        }

        binding.iconImage.setOnClickListener {
            handleBack()
        }

        binding.secondAnimationView.setOnClickListener {
            // Product details are queried again right before the purchase flow is launched.
            productsPurchaseHelper.queryProductDetails()
            productsPurchaseHelper.launchPurchaseFlow(this@PurchaseActivity)
        }
    }

    /**
     * Defaults to false until onCreate reads the intent extra.
     */
    private var isFromSplash = false
    override fun onBackNavigate() {
        // When opened from splash, MainActivity is started before finishing so the user moves on
        // into the app; otherwise finishing returns to the calling screen.
        if (isFromSplash) {
            Analytics.logEvent("Premium_screen_cross_btn")
            startActivity(Intent(activity, MainActivity::class.java))
            finish()
        } else {
            Analytics.logEvent("Premium_screen_backpress")
            finish()
        }
    }
}
