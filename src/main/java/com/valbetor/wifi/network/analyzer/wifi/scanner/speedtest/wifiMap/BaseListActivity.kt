/*
 * Hosts one child in frameContainer and swaps it as network availability changes. Arguments read
 * in onViewCreated build a single content fragment. A network flow, collected for the life of the
 * view, shows that fragment while the network is up. When the network goes down, the flow resets
 * the navigator and shows WifiSettingsFragment. A child can call onLocPermissionGiven to put the
 * content fragment back, and the binding exists only between onCreateView and onDestroyView.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.FrameContainerBinding
import app.network.BaseFragment
import app.network.ContentHost
import app.network.NetworkUtils
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.Interface.LocPermissionGivenListener
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the child from WifiContainerFragment.newInstance while the watched network is up, and
 * WifiSettingsFragment when it is down.
 */
class BaseListActivity : BaseFragment(), ContentHost, LocPermissionGivenListener {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FrameContainerBinding? = null

    private var fragType: String = ""
    /**
     * newInstance never puts this key, so fragments built there read false.
     */
    private var isInterShowed: Boolean = false
    private var fragment: Fragment? = null
    /**
     * One instance is built per view creation and reused every time the network returns or
     * permission is granted.
     */
    private fun createFragment() {
        fragment = WifiContainerFragment.Companion().newInstance(fragType)
    }

    /**
     * Replaces whatever child is shown; a failing transaction is swallowed, so the previous child
     * stays visible.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameContainerBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays false when there are no arguments, but bundles that lack the key default to true,
        // so wifi-only watching is the default for argument-bearing instances.
        var isForWifiCheck = false
        arguments?.let { args ->
            fragType = args.getString("frag_type", "")
            isForWifiCheck = args.getBoolean("isForWifiCheck", true)
            isInterShowed = args.getBoolean("isInterShowed", false)
            createFragment()
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            val flow = if (isForWifiCheck) {
                NetworkUtils.observeWifiNetwork(hostActivity())
            } else {
                NetworkUtils.observeAnyNetwork(hostActivity())
            }

            // collectLatest drops work for a stale state when a new one arrives. Without arguments
            // fragment stays null and nothing is ever shown.
            flow.collectLatest { isNetworkAvailable ->
                fragment?.let {
                    if (isNetworkAvailable) {
                        showFragment(it)
                    } else {
                        // The navigator is reset before the settings child replaces the content.
                        navigator().reset(hostActivity())
                        showFragment(WifiSettingsFragment.Companion().newInstance(fragType))
                    }
                }
            }
        }
    }

    /**
     * Called when location becomes usable; InjectableSelectedLanguageActivity reaches this through
     * its parentFragment cast on every refresh where all checks pass.
     */
    override fun onLocPermissionGiven() {
        fragment?.let {
            showFragment(it)
        }
    }

    override fun finishHost() {
        hostActivity().finish()
    }

    companion object {
        /**
         * Builds the bundle that onViewCreated reads for the child type and network mode.
         */
        fun newInstance(fragType: String, isForWifiCheck: Boolean): BaseListActivity {
            return BaseListActivity().apply {
                arguments = Bundle().apply {
                    putString("frag_type", fragType)
                    putBoolean("isForWifiCheck", isForWifiCheck)
                }
            }
        }
    }

    fun requireBinding(): FrameContainerBinding {
        return checkNotNull(binding)
    }
}
