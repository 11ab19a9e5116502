/*
 * Drives a screen that runs a ping test and then turns a background service on or off. The view
 * model's state, a shared ping event stream and FlagStore.flag are each collected in their own
 * coroutine on the view lifecycle. Together they set the header style, texts and Lottie animation,
 * and they show permission or no-internet prompts. A header tap logs an event and goes to the base
 * class, which leads to onConnectToggle. VPN consent goes through checkVpnPermission, and may pass
 * through the activity result launcher, before the service is started.
 */
package app.elnelor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ads.AlertDialogs
import ads.isServiceRunning
import analytics.Analytics
import app.binding.NestedScrollBinding
import app.network.BaseFragment
import app.optimizer.FlagStore
import app.optimizer.PingViewModel
import app.prefs.AppPreferences
import app.vpn.PingEvent
import app.vpn.checkVpnPermission
import app.vpn.pingEvents
import com.airbnb.lottie.LottieDrawable
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer.ElneLorService
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.NetworkResponse
import kotlinx.coroutines.launch

class SpeedUpFragment : BaseFragment() {
    private lateinit var binding: NestedScrollBinding
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for PingViewModel
     * this way gets this same instance and state.
     */
    private val viewModelDelegate by activityViewModels<PingViewModel>()
    private var adapter: AppPreferences? = null

    /**
     * Makes sure playAnimation is called only once while the flag stays true. applyErrorState
     * clears it so the next enabled period plays the animation again.
     */
    private var animationStarted = false

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, which the Activity Result API requires.
     */
    private val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        handleVpnResult(activityResult)
    }


    /**
     * Receives the serviceEnable callback from checkVpnPermission. A false value leaves the UI and
     * service untouched.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            applyDisconnectedStyle(binding)
            ElneLorService.startService(requireActivity())
        }
    }

    private fun launchVpnIntent(intent: Intent) {
        vpnPermissionLauncher.launch(intent)
    }

    /**
     * RESULT_OK means the user accepted the system VPN consent dialog. The style is reset in both
     * cases. On refusal the loader is put back on frame 0 and stopped.
     */
    private fun handleVpnResult(result: ActivityResult) {
        val ok = result.resultCode == Activity.RESULT_OK

        applyDisconnectedStyle(binding)
        if (ok) {
            ElneLorService.startService(requireActivity())
        } else {
            showLoadingAnimation()
            binding.loadingAnimation.progress = 0.0f
            binding.loadingAnimation.cancelAnimation()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before onViewCreated. Every later method reads this lateinit binding, so
        // earlier access would throw.
        binding = NestedScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the flag from the real service state, so the flag collector shows the right texts
        // when the view is recreated while the service is running.
        FlagStore.flag.value = isServiceRunning(requireActivity(), ElneLorService::class.java)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { curState ->
                binding.headerLayout.isEnabled = curState.scanningStatus !is NetworkResponse.Scanning
                if (curState.scanningStatus is NetworkResponse.Scanning) applyConnectedStyle(binding)
                else applyDisconnectedStyle(binding)

                // The flag wins over scan progress. For example, with the flag false and progress
                // 70 the title is speed_testing_down, and at exactly 50 it is speed_testing_up,
                // because the test is strictly greater than 50.
                binding.titleText.text = when {
                    FlagStore.flag.value -> requireActivity().getString(R.string.enabled)

                    curState.scanningStatus is NetworkResponse.Scanning -> getString(
                        when {
                            curState.progress > 50 -> R.string.speed_testing_down
                            else -> R.string.speed_testing_up
                        }
                    )

                    else -> ""
                }
                when (curState.scanningStatus) {
                    is NetworkResponse.Scanning -> {
                        applyErrorState(binding)
                    }

                    is NetworkResponse.Idle -> {
                        binding.loadingAnimation.cancelAnimation()
                        binding.loadingAnimation.progress = 0.0f
                        showLoadingAnimation()
                    }

                    is NetworkResponse.NeedsPermission -> {
                        // Shows the Wi-Fi dialog with no-op callbacks. The state is then set to
                        // Idle, so the next collected value resets the loader instead of keeping
                        // this status.
                        alertDialogs.showWifiDialog(requireActivity(), false, object : AlertDialogs.DialogCallback {
                            override fun onLeft() = Unit
                            override fun onRight() = Unit
                            override fun onResult(isYes: Boolean) = Unit

                        })
                        viewModel.updateState(NetworkResponse.Idle<Any>())
                    }

                    is NetworkResponse.NeedsVpnPermission -> {
                        // The same reset to Idle follows, so this status is acted on once per
                        // emission from the view model.
                        requestVpnPermission()
                        viewModel.updateState(NetworkResponse.Idle<Any>())
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // On Finished, a disconnected device gets the no-internet dialog. Otherwise the header
            // is clicked in code, so the flow goes through the same listener as a user tap,
            // including the analytics event.
            pingEvents.collect { event ->
                if (event is PingEvent.Finished) {
                    if (!networkStatus.isConnected()) {
                        // A nested launch, so the 500 ms wait does not hold up the outer
                        // collector, which keeps receiving events.
                        viewLifecycleOwner.lifecycleScope.launch {
                            kotlinx.coroutines.delay(500)
                            alertDialogs.showConfirmDialog(requireActivity(), requireActivity().getString(R.string.no_internet), requireActivity().getString(R.string.connect_to_wifi_title_desc), "", requireActivity().getString(R.string.allow), true, object : AlertDialogs.DialogCallback {
                                override fun onLeft() = Unit
                                override fun onRight() = Unit
                                override fun onResult(isYes: Boolean) = Unit

                            })
                        }
                    } else {
                        binding.headerLayout.performClick()
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every flag change rewrites the title, footer, caption and animation. A true value
            // means the service is treated as running.
            FlagStore.flag.collect { running ->
                if (running) {
                    binding.titleText.text = requireActivity().getString(R.string.enabled)
                    binding.footerText.text = getString(R.string.boost_ur_internet_desc)
                    binding.footerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green))
                    playWarningAnimation()

                    // Guards the repeated true emissions covered by animationStarted.
                    if (!animationStarted) {
                        binding.loadingAnimation.playAnimation()
                        animationStarted = true
                    }
                } else {
                    binding.titleText.text = ""
                    showLoadingAnimation()
                    binding.footerText.setTextColor(Color.RED)
                    binding.footerText.text = getString(R.string.test_ur_speed_desc)
                }
                // The caption offers the opposite action: disable while running, connect
                // otherwise.
                binding.captionText.text = requireActivity().getString(if (running) R.string.disable else R.string.connect)
            }
        }

        // A method reference, so taps and the programmatic performClick both reach
        // onConnectButtonClick.
        binding.headerLayout.setOnClickListener(::onConnectButtonClick)

    }

    /**
     * Differs from applyDisconnectedStyle only in the background drawable. Both use the same
     * caption colour.
     */
    private fun applyConnectedStyle(binding: NestedScrollBinding) {
        binding.headerLayout.background = ContextCompat.getDrawable(requireActivity(), R.drawable.stage_bg)
        binding.captionText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.im_red))

    }

    private fun applyDisconnectedStyle(binding: NestedScrollBinding) {
        binding.headerLayout.background = ContextCompat.getDrawable(requireActivity(), R.drawable.red_bg)
        binding.captionText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.im_red))

    }

    /**
     * Forwards to the activity-scoped delegate, so all reads use one instance.
     */
    private val viewModel: PingViewModel
        get() = viewModelDelegate

    /**
     * Shows the loader first. Results come back through the state collector, not through a return
     * value.
     */
    private fun startSpeedTest() {
        binding.loadingAnimation.visibility = View.VISIBLE
        viewModel.startPing(requestVpn = true)
    }

    /**
     * Checks steps in order: no connection shows a dialog and stops; a running service is stopped;
     * otherwise a new test starts.
     */
    override fun onConnectToggle() {
        if (!networkStatus.isConnected()) {
            alertDialogs.showConfirmDialog(requireActivity(), requireActivity().getString(R.string.no_internet), requireActivity().getString(R.string.connect_to_wifi_title_desc), "", requireActivity().getString(R.string.allow), true, object : AlertDialogs.DialogCallback {
                override fun onLeft() = Unit
                override fun onRight() = Unit
                override fun onResult(isYes: Boolean) = Unit

            })
            return
        }

        if (FlagStore.flag.value) ElneLorService.stopService(requireActivity())
        else startSpeedTest()
    }


    /**
     * Only sets the clip and the looping. It does not start playback, so callers decide whether to
     * cancel it or reset its progress.
     */
    private fun showLoadingAnimation() {
        binding.loadingAnimation.setAnimation(R.raw.normal_loader)
        binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
    }

    /**
     * Sets the warning clip without starting it. The flag collector calls playAnimation once,
     * guarded by animationStarted.
     */
    private fun playWarningAnimation() {
        binding.loadingAnimation.setAnimation(R.raw.warning_loader)
        binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
        binding.loadingAnimation.repeatCount = 5
    }

    /**
     * Runs for each Scanning emission. The isAnimating check keeps an animation that is already
     * running from restarting on every progress update.
     */
    private fun applyErrorState(binding: NestedScrollBinding) {
        animationStarted = false

        if (!binding.loadingAnimation.isAnimating()) {
            binding.loadingAnimation.setAnimation(R.raw.error_animation)
            binding.loadingAnimation.playAnimation()
            binding.loadingAnimation.repeatCount = LottieDrawable.INFINITE
            binding.footerText.text = getString(R.string.disabled)
            binding.footerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))

        }
    }

    /**
     * Hands checkVpnPermission two callbacks: serviceEnable goes to onPermissionResult, and
     * launchVpn sends the consent intent through the launcher, whose result arrives in
     * handleVpnResult.
     */
    private fun requestVpnPermission() {
        checkVpnPermission(requireActivity(), serviceEnable = {
            onPermissionResult(it)
        }, launchVpn = {
            launchVpnIntent(it)
        })
    }

    /**
     * Logs the analytics event before handing the toggle to the base class.
     */
    private fun onConnectButtonClick(view: View) {
        Analytics.logEvent("Speed_up_activate_btn" )
        onConnectToggleClicked()
    }

}
