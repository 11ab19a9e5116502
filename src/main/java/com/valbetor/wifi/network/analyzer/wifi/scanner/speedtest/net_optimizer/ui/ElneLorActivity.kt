/*
 * Shows a two-page swipeable screen with tabs and an ad slot. Page 0 is SpeedUpFragment and page 1
 * is ElneLorFragment, both supplied by TabPagerAdapter. The two header icons and swiping both
 * change ViewPager2's current item. The page-change callback then recolours the icons, so the
 * highlight follows the page however it was reached. A collector on pingEvents sends the user back
 * to page 0 on a Started event. The back action shows an interstitial first and only closes the
 * screen from its completion callback.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.applyInsetPadding
import analytics.Analytics
import app.ads.AdType
import app.ads.AppSettings
import app.binding.PagerLayoutBinding
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.elnelor.ui.ElneLorFragment
import app.elnelor.ui.SpeedUpFragment
import app.vpn.PingEvent
import app.vpn.pingEvents

class ElneLorActivity : ElneLorBaseActivity() {

    private val binding: PagerLayoutBinding by lazy {
        PagerLayoutBinding.inflate(layoutInflater)
    }
    lateinit var pagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val relativeLayout = binding.root
        relativeLayout.applyInsetPadding()
        // The ad slot thirdLayout gets a banner when rewardEnabled is true, and otherwise the
        // large native ad keyed for this screen.
        if (AppSettings.rewardEnabled) {
            loadBanner(
                AppSettings.interstitialPreload,
                binding.thirdLayout
            )
        } else {
            populateNativeAd(
                "NATIVE_KEY_SPEED_UP",
                AppSettings.childDirected,
                binding.thirdLayout,
                AdType.LARGE_NATIVE_BOTTOM_CTA,
                "SpeedUpScreen"
            )
        }
        Analytics.logEvent("Speed_up_screen_launch")
        // The adapter has to exist before it is assigned to the pager below.
        pagerAdapter = TabPagerAdapter(this)
        binding.badgeImage.setOnClickListener {
            onBackClick(it)
        }
        binding.startIcon.setOnClickListener {
            selectSpeedTab(it)
        }
        binding.endIcon.setOnClickListener {
            selectSecondTab(it)
        }

        binding.pager.let {
            it.adapter = pagerAdapter
            // The highlight is updated only from this callback, so icon taps and swipes end in the
            // same colours.
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabColors(position)
                }
            })


        }

        // go back to the first tab when a Started event arrives
        lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. Events of any other type are ignored.
            pingEvents.collectLatest { event ->
                if (event is PingEvent.Started) {
                    binding.pager.currentItem = 0
                }
            }
        }
    }

    private fun selectSpeedTab(it: View?) {
        binding.pager.currentItem = 0
    }

    private fun selectSecondTab(it: View?) {
        binding.pager.currentItem = 1
    }

    /**
     * Any value other than 0 is treated as page 1. The selected icon gets the grey rounded
     * background and a white tint, and the other icon loses its background and takes the primary
     * colour.
     */
    private fun updateTabColors(selected: Int) {

        if (selected == 0) {
            binding.startIcon.setBackgroundResource(R.drawable.grey_bg_with_radius_25)
            binding.startIcon.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
            binding.endIcon.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorPrimary
                )
            )
            binding.endIcon.background = null
        } else {
            binding.startIcon.background = null
            binding.startIcon.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.colorPrimary
                )
            )
            binding.endIcon.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
            binding.endIcon.setBackgroundResource(R.drawable.grey_bg_with_radius_25)
        }


    }

    private fun onBackClick(it: View?) {
        handleBackPressed()
    }

    inner class TabPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // FragmentStateAdapter calls this to make a new fragment, and any position other than
            // 0 yields ElneLorFragment.
            return if (position == 0) SpeedUpFragment() else ElneLorFragment()
        }
    }

    override fun handleBackPressed() {
        Analytics.logEvent("speed_up_screen_backpress")
        interController.showSplashAd(
            activity,
            "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.interstitialEnabled,
            AppSettings.cacheMs,
            "Speed_Up_Screen_back"
        ) {
            // finish runs only from the ad controller's callback, so the screen stays open until
            // that callback fires.
            finish()
        }
    }
}
