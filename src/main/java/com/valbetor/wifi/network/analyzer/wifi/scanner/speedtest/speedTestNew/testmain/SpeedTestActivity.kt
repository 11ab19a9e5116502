/*
 * Three view models work together here. TransferViewModel runs the test and exposes its state,
 * progress, ping and jitter as flows. app.speedtest.SpeedTestViewModel holds the provider, the
 * server list and the selection as LiveData, and data.SpeedTestViewModel keeps the history.
 * onCreate wires the buttons, starts the chart jobs and one-shot blocks, and collects the run's
 * flows only while the screen is started. A run needs serverUrl set: startRun clears the screen
 * and calls startTest, onTestFinished opens the result screen, and coming back from it with
 * RESULT_OK starts another run on the same url.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import analytics.Analytics
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.BaseActivity
import app.speedtest.SpeedTestViewModel
import app.speedtest.repository.TransferViewModel
import app.util.IpAddressFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SelectServerActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.SpeedTestResultActivity
import databinding.ActivitySpeedTestBinding
import java.util.UUID
import kotlinx.coroutines.launch
import state.SpeedState
import tests.TestState

/**
 * The speed test: loads the server list, then on Start measures ping, download and upload on the
 * selected server, saves the run to the history and opens its result.
 */
class SpeedTestActivity : BaseActivity() {

    /**
     * Inflated once, on its first read in setContentView; every later access returns that same
     * view tree.
     */
    val binding by lazy { ActivitySpeedTestBinding.inflate(layoutInflater) }

    /**
     * ViewModelLazy builds it on first read from the store, factory and extras that the getter
     * objects supply; viewModel below is the same instance.
     */
    val speedTestViewModel: TransferViewModel by ViewModelLazy(
        TransferViewModel::class, ViewModelStoreGetter(this), ViewModelFactoryGetter(this),
        CreationExtrasGetter(null, this)
    )
    val viewModel get() = speedTestViewModel
    val serverViewModel: SpeedTestViewModel by ViewModelLazy(
        SpeedTestViewModel::class, ViewModelStoreGetter2(this), ViewModelFactoryGetter2(this),
        CreationExtrasGetter2(null, this)
    )
    /**
     * This is not serverViewModel's class, although the two share a simple name; this one is the
     * history store.
     */
    val historyViewModel: data.SpeedTestViewModel by ViewModelLazy(
        data.SpeedTestViewModel::class, ViewModelStoreGetter3(this), ViewModelFactoryGetter3(this),
        CreationExtrasGetter3(null, this)
    )

    var liveSpeed = 0.0
    var averageSpeed = 0.0
    var pendingUrl: String? = null
    var serverUrl: String? = null
    /**
     * downloadSpeed reads liveSpeed and uploadSpeed reads averageSpeed, so both report whatever
     * was last assigned, starting at 0.0.
     */
    val downloadSpeed get() = liveSpeed
    val uploadSpeed get() = averageSpeed
    val ping get() = speedTestViewModel.avgRtt.value
    val jitter get() = speedTestViewModel.jitter.value
    val serverName get() = serverViewModel.selectedServer.value?.sponsor
    /**
     * Read fresh on each access: WifiManager reports the Wi-Fi IPv4 address as an int, and intToIp
     * turns it into a dotted address.
     */
    val ip: String
        get() = IpAddressFormatter.intToIp((getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress)

    class Session(val id: String)

    /**
     * Lazy, so there is one id per activity instance; a recreated activity starts with a new
     * random UUID.
     */
    private val session by lazy { Session(UUID.randomUUID().toString()) }

    fun session() = session
    fun analytics() = Analytics

    /**
     * The selection comes back through SelectServerActivity's static field, not the result intent;
     * a null there, or any other result code, keeps the current server.
     */
    private val selectServer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            SelectServerActivity.selectedServer?.let { server -> serverViewModel.selectedServer.value = server }
        }
    }

    /**
     * Any return marks the test Completed; only RESULT_OK starts a new run, on the current
     * serverUrl.
     */
    private val showResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        speedTestViewModel.testStateFlow.value = TestState.Completed
        if (it.resultCode == RESULT_OK) startRun()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupChart()

        binding.btnStart.setOnClickListener { startRun() }
        binding.btnChangeServer.setOnClickListener {
            SelectServerActivity.servers = serverViewModel.servers
            SelectServerActivity.selectedServer = serverViewModel.selectedServer.value
            selectServer.launch(Intent(this, SelectServerActivity::class.java))
        }
        serverViewModel.provider.observe(this) { provider -> provider?.let { applyProvider(it) } }
        // Shows the Start button once a server is chosen, unless a run is active; only startRun
        // hides it again.
        serverViewModel.selectedServer.observe(this) { server ->
            val state = speedTestViewModel.testStateFlow.value
            if (server != null && !(state is TestState.Running && state.isActive)) {
                binding.startContainer.visibility = View.VISIBLE
            }
        }

        DownloadChartUpdateJob(this, binding).observeDownloadChart()
        UploadChartUpdateJob(this, binding).observeUploadChart()
        lifecycleScope.launch { ServerListLaunchBlock(this@SpeedTestActivity) }
        lifecycleScope.launch { SponsorLaunchBlock(this@SpeedTestActivity) }
        lifecycleScope.launch {
            // These collectors are cancelled at onStop and relaunched at each onStart, so the
            // views update only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { TestStateCollectBlock(this@SpeedTestActivity, binding) }
                launch { StatusCollectBlock(this@SpeedTestActivity) }
                launch { DownloadProgressBlock(this@SpeedTestActivity, binding) }
                launch { ProgressCollectJob(this@SpeedTestActivity, binding).collectProgress() }
                launch { SpeedSampleCollectJob(this@SpeedTestActivity, binding).collectSpeed() }
                launch {
                    speedTestViewModel.avgRtt.collect { binding.txtPing.text = getString(R.string.ping_value, it) }
                }
                launch {
                    speedTestViewModel.jitter.collect { binding.txtJitter.text = getString(R.string.jitter_value, it) }
                }
                launch {
                    // A failed run brings Start back so the user can retry.
                    viewModel.speedState().collect {
                        if (it is SpeedState.Failed) binding.startContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Runs after every observer and collector is in place.
        serverViewModel.loadSettings()
    }

    /**
     * Three empty sets, in the order ping, download, upload; startRun calls this again so that a
     * new run draws on a clean chart.
     */
    private fun setupChart() {
        binding.chart.data = LineData(
            LineDataSet(ArrayList<Entry>(), "ping"),
            LineDataSet(ArrayList<Entry>(), getString(R.string.speed_download_label)),
            LineDataSet(ArrayList<Entry>(), getString(R.string.speed_upload_label)),
        )
    }

    private fun startRun() {
        // With no server url yet, the button does nothing.
        val url = serverUrl ?: return
        pendingUrl = url
        binding.startContainer.visibility = View.GONE
        binding.txtDownloadSpeed.text = "--"
        binding.txtUploadSpeed.text = "--"
        setupChart()
        speedTestViewModel.startTest(url)
    }

    fun applyProvider(provider: String) {
        binding.txtProvider.text = getString(R.string.provider_value, provider)
    }

    fun updateProgressIndicator(value: Int) {
        binding.progressIndicator.progress = value
    }

    fun showStatus(status: String) {
        binding.statusText.text = status
    }

    fun resetViews(binding: ActivitySpeedTestBinding) {
        binding.speedView.setSpeedAt(0f)
        binding.progressIndicator.progress = 0
    }

    /**
     * A pulse: alpha goes from 1 to 0.3 over 500 ms and back, repeating until the view's animation
     * is cleared or replaced.
     */
    fun animateView(view: View) {
        view.startAnimation(AlphaAnimation(1f, 0.3f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun onTestFinished() {
        showResult.launch(Intent(this, SpeedTestResultActivity::class.java))
    }
}
