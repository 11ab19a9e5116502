/*
 * Shows a three-page onboarding pager with indicator images and a next/start button, and loads a
 * native ad into the header. onCreate sets up the binding, the ad loads, the adapter and a page
 * callback. The callback updates the indicators and button label and refreshes the ad on each page
 * change after the first. The button moves to the next page, and on the last page (index 2) it
 * opens MainActivity and finishes, as back navigation also does. The page list is filled and
 * submitted from a coroutine on lifecycleScope.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import adapters.InfoAdapter
import ads.applyInsetPadding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.AppSettings
import app.ads.SingleNativeRequestConfig
import app.binding.PagerButtonBinding
import app.model.OnBoardingScreenModel
import analytics.Analytics
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnBoardingActivity : OnBoardingBaseActivity(), View.OnClickListener {
    private val binding by lazy {
        PagerButtonBinding.inflate(layoutInflater)
    }
    /**
     * The three images act as page indicators, in page order, so image i is highlighted when page
     * i is selected.
     */
    private val imageViews: List<AppCompatImageView> by lazy {
        listOf(binding.iconImage, binding.leftImage, binding.rightImage)
    }
    private lateinit var onBoardingScreenAdapter: InfoAdapter
    /**
     * Cleared after the first onPageSelected call, so only later page changes refresh the ad.
     */
    private var isFirstPage = true

    /**
     * Backing list handed to the adapter; addOnboardingItems rebuilds it.
     */
    private val items: MutableList<OnBoardingScreenModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.logEvent("OnBoarding_screen_launch")
        // The first ad load passes showAd false and uses the default onboarding key.
        loadNativeAdInternal(false, screenName = "onBoarding_screen")
        binding.rootLayout.applyInsetPadding()

        addSingleNativeRequestConfig.load(
            activity, AppSettings.splashFirst, "NATIVE_KEY_FOR_HOME_SMALL"
        )

        onBoardingScreenAdapter = InfoAdapter()
        // The list is submitted from a coroutine, so the pager may be attached to an adapter that
        // gets its pages just after.
        lifecycleScope.launch {
            addOnboardingItems()
            onBoardingScreenAdapter.submitList(items)
        }

        binding.pager.adapter = onBoardingScreenAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(position)
                // The callback fired for the initial page does not refresh the ad
                if (!isFirstPage) {
                    // showAd is true on pages 0 and 1 and false on page 2; for example, swiping
                    // from page 1 to page 2 refreshes with showAd false.
                    loadNativeAdInternal(
                        position != 2,
                        adKey = "NATIVE_KEY_FOR_REFRESH",
                        screenName = "onBoarding_refresh_screen",
                        isRefresh = true
                    )
                }
                isFirstPage = false
            }
        })

        binding.actionButton.setOnClickListener(this)
    }

    private fun addOnboardingItems() {
        // Clearing first keeps a repeated call from adding the three pages twice.
        items.clear()
        val title1 = getString(R.string.onboarding_title_1)
        val note1 = getString(R.string.onboarding_note_1)
        items.add(OnBoardingScreenModel(R.drawable.onboarding_image_1, title1, note1))

        val title2 = getString(R.string.onboarding_title_2)
        val note2 = getString(R.string.onboarding_note_2)
        items.add(OnBoardingScreenModel(R.drawable.onboarding_image_2, title2, note2))

        val title3 = getString(R.string.onboarding_title_3)
        val note3 = getString(R.string.onboarding_note_3)
        items.add(OnBoardingScreenModel(R.drawable.onboarding_image_3, title3, note3))
    }

    /**
     * For example, position 1 highlights only leftImage and the button reads next, while position
     * 2 highlights rightImage and the button shows lets_start.
     */
    private fun updateIndicators(currentPosition: Int) {
        imageViews.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index == currentPosition) R.drawable.indicator_selected else R.drawable.indicator_unselected)
        }

        binding.actionButton.text =
            if (currentPosition == 2) getString(R.string.lets_start) else getString(R.string.next)
    }

    /**
     * Every call targets headerLayout with the click-tracking and interstitial-count values from
     * AppSettings; only the key, screen name, refresh flag and showAd vary.
     */
    private fun loadNativeAdInternal(
        showAd: Boolean,
        adKey: String = "NATIVE_KEY_FOR_ONBOARDING_SMALL",
        screenName: String,
        isRefresh: Boolean = false
    ) {
        initSingleIdNativeAd(
            adKey,
            AppSettings.clickTracking,
            binding.headerLayout,
            AppSettings.interstitialCount,
            screenName,
            isRefresh,
            showAd
        )
    }

    /**
     * The field is injected and must be set before onCreate uses it to load the home-small native
     * ad.
     */
    @Inject
    lateinit var addSingleNativeRequestConfig: SingleNativeRequestConfig

    override fun onBackNavigate() {
        Analytics.logEvent("OnBoarding_screen_backpress")
        openMainActivity()
    }

    /**
     * Calling finish takes onboarding off the back stack, so back from MainActivity does not
     * return here.
     */
    private fun openMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        finish()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.action_button) {
            val pager = binding.pager
            val currentItem = pager.currentItem
            // Index 2 is the last of the three pages added by addOnboardingItems.
            if (currentItem == 2) {
                Analytics.logEvent("OnBoarding_lets_start_btn")
                openMainActivity()
            } else {
                Analytics.logEvent("Onboarding_screen_next_btn ")
                pager.setCurrentItem(currentItem + 1, true)
            }
        }
    }
}
