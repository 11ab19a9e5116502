/*
 * Shows DNS servers with their ping results, lets the user start a ping scan, and applies a chosen
 * server after a rewarded ad completes. A click on the footer calls onScanDnsClicked, which asks
 * the activity-scoped PingViewModel to start pinging. A collector on viewModel.state then redraws
 * the progress, the visibility of the footer and toolbar, and the server list. Picking a list item
 * opens a confirmation dialog, then connectToServer, then a rewarded-ad load whose
 * DnsConnectCallback applies the server. The header and subtitle follow FlagStore.flag and network
 * changes through getStatusText.
 */
package app.elnelor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdCloseListener
import app.ads.AppSettings
import analytics.Analytics
import app.binding.RecyclerProgressBinding
import model.PingResult
import app.network.BaseFragment
import app.network.NetworkUtils
import app.optimizer.FlagStore
import app.optimizer.NetworkListAdapter
import app.optimizer.PingViewModel
import ads.AlertDialogs
import ads.hideIf
import utils.showToast
import app.vpn.applyDnsServer
import app.vpn.serverName
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.RewardedAds

/**
 * Fragment for network optimization and server selection.
 */
class ElneLorFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every later use assumes that has already run, since an unset
     * lateinit throws on access.
     */
    private lateinit var binding: RecyclerProgressBinding

    /**
     * activityViewModels shares one PingViewModel with the host activity, so the scan state
     * outlives this fragment's view.
     */
    private val viewModelDelegate: PingViewModel by activityViewModels()
    private val viewModel: PingViewModel get() = viewModelDelegate
    /**
     * Created in onViewCreated, and its item clicks feed onServerSelected.
     */
    private lateinit var elneLorServersAdapter: NetworkListAdapter

    /**
     * Returns the connection status text shown under the header.
     */
    private fun getStatusText(): String {
        if (!connectionState().isConnected()) return requireActivity().getString(R.string.status_offline)

        val networkStatus = if (connectionState().isConnected())
            getString(R.string.status_online)
        else
            requireActivity().getString(R.string.status_disconnected)

        // When the flag is true, the VPN server name is appended after a space in brackets, so a
        // server named Alpha gives the online text followed by " [Alpha]"; otherwise nothing is
        // added.
        val statusSuffix = if (FlagStore.flag.value)
            " [${vpnManager().serverName()}]"
        else
            ""

        return "$networkStatus$statusSuffix"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer acts as the scan button.
        binding.footerLayout.setOnClickListener { onScanDnsClicked() }

        elneLorServersAdapter = NetworkListAdapter()
        binding.recyclerView.adapter = elneLorServersAdapter

        // Handle DNS server selection
        elneLorServersAdapter.setOnItemClickListener { server ->
            onServerSelected(server)
        }

        // Observe UI state from the ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a newer state arrives, so each
            // emission redraws the whole screen. A progress of 40 shows scan_progress formatted
            // with "40", followed by "%".
            viewModel.state.collectLatest { state ->
                // Update progress visuals
                binding.actionText.text = getString(R.string.scan_progress, state.progress.toString()) + "%"
                binding.progressIndicator.progress = state.progress
                // The toolbar is shown only while the scan is Loading.
                binding.toolbar.visibility = if (state.scanningStatus is NetworkResponse.Loading) View.VISIBLE else View.GONE

                // Handle visibility of UI elements based on the scanning status
                val isIdleState = state.scanningStatus is NetworkResponse.Idle || state.scanningStatus is NetworkResponse.Error
                // The footer is visible in the Idle and Error states and hidden during Loading and
                // Success, so a new scan can be started only when none is running.
                binding.footerLayout.visibility = if (isIdleState) View.VISIBLE else View.GONE


                // Show the results once the scan has succeeded
                if (state.scanningStatus is NetworkResponse.Success) {
                    // The list changes only on Success, and filterIsInstance drops any entry that
                    // is not a PingResult.
                    elneLorServersAdapter.submitList(state.pingResults.filterIsInstance<PingResult>())
                }

                // Show error toast if scanning failed
                if (state.scanningStatus is NetworkResponse.Error) {
                    Toast.makeText(requireActivity(), requireActivity().getString(R.string.scan_failed), Toast.LENGTH_SHORT).show()
                    // Resetting to Idle makes the toast appear once per failure, and the resulting
                    // Idle emission keeps the footer visible.
                    viewModel.updateState(NetworkResponse.Idle<Any>())
                }
            }
        }

        // Observe the connection flag and update the header
        viewLifecycleOwner.lifecycleScope.launch {
            // The subtitle is recomputed here as well because its bracketed suffix depends on the
            // same flag.
            FlagStore.flag.collectLatest { connected ->
                if (connected) {
                    binding.headerText.text = requireActivity().getString(R.string.app_name_top)
                    binding.headerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.primary))
                } else{
                    binding.headerText.text = requireActivity().getString(R.string.header_inactive)
                    binding.headerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.card_background_light))
                }

                binding.subtitleText.text = getStatusText()
            }
        }

        // Observe network availability changes and update status accordingly
        lifecycleScope.launch {
            // The emitted value is ignored, and each emission only rebuilds the subtitle while the
            // view is at least RESUMED.
            NetworkUtils.observeAnyNetwork(requireActivity())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    binding.subtitleText.text = getStatusText()
                }
        }
    }

    /**
     * Called when the "Scan DNS" button is clicked.
     */
    private fun onScanDnsClicked() {
        // The event is logged before the connection check, so it is recorded even when offline.
        Analytics.logEvent("Speed_up_scan_dns_btn")

        // When offline, an informational dialog with an empty first button label and a listener
        // that does nothing is shown instead of scanning.
        if (!connectionState().isConnected()) {
            dialogs().showConfirmDialog(
                requireActivity(),
                requireActivity().getString(R.string.no_connection_title),
                requireActivity().getString(R.string.no_connection_message),
                "",
                requireActivity().getString(R.string.no_connection_button),
                true,
                NoOpDialogListener()
            )
            return
        }
        // The footer is hidden at once, and later visibility comes from the state collector.
        binding.footerLayout.hideIf()

        viewModel.startPing()
    }

    /**
     * Called when a DNS server is selected.
     */
    private fun onServerSelected(server: PingResult) {
        // The server name is embedded in the event name.
        Analytics.logEvent("DNS_connect_${server.name}_btn")
        // The lambda passed here is what leads to connectToServer.
        dialogs().showMessageDialog(
            requireActivity(),
            {
                connectToServer(server)
            },
            true,
            getString(R.string.dns_connect_title),
            getString(R.string.dns_connect_message)
        )
    }

    /**
     * Loads a rewarded ad and applies the selected DNS server once it completes.
     */
    private fun connectToServer(server: PingResult) {
        // The fragment's VPN, connection and tracking handles go to the ad loader, which reports
        // its outcome to DnsConnectCallback.
        RewardedAds.INSTANCE.loadRewardedAd(
            requireActivity(),
            AppSettings.instance.openPreload,
            vpnManager(),
            connectionState(),
            eventTracker(),
            R.string.reward_dns_connect,
            DnsConnectCallback(server, this)
        )
    }

    /**
     * Holds the chosen server and the fragment. A completion with adLoaded true applies the DNS
     * server, and false shows a toast. The toast path uses requireActivity, which throws if the
     * fragment is no longer attached.
     */
    class DnsConnectCallback(private val server: PingResult,
                             private val fragment: ElneLorFragment
    ) : AdCloseListener {
        override fun onAdDismissed() {
        }

        override fun onCompletionChanged(adLoaded: Boolean) {
            if (adLoaded) {
                applyDnsServer(server)
            } else {
                fragment.requireActivity().showToast(fragment.getString(R.string.messageAdNotLoaded))
            }
        }

        override fun onAdClosed(adShown: Boolean) {}
    }

    /**
     * Ignores every dialog callback, since the offline dialog only informs.
     */
    private class NoOpDialogListener : AlertDialogs.DialogCallback {
        override fun onLeft() {}
        override fun onRight() {}
        override fun onResult(isPositive: Boolean) {}
    }
}
