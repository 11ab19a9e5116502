/*
 * Runs a network speed test in phases (ping, then download, then upload) and publishes the results
 * as flows and LiveData for a screen. Ping, download and upload helpers report through listener
 * callbacks. The download and upload callbacks write a single `status` flow, which the collector
 * started in `init` turns into `testStateFlow`, `speedState` and `statusFlow` messages. The ping
 * callbacks write `avgRtt`, `jitter` and `lossMessage` directly. `timeoutMs` and `retryCount` are
 * rewritten by settings collectors and read each time a task is built. Call `startTest` once to
 * run ping and download; after the download reaches its stage, the next `startTest` call runs the
 * upload.
 */
package app.speedtest.repository

import chart.Sample
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsRepository
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import java.net.URI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ping.DownloadTask
import ping.PingMonitor
import ping.UploadTask
import state.SpeedState
import tests.TestState
import transfer.TransferState

/**
 * ViewModel that encapsulates download, upload and packet loss operations.
 *
 * It exposes their progress as LiveData and StateFlow.
 */
class TransferViewModel(
    private val application: Application,
    private val settings: SettingsRepository
) : ViewModel() {
    /**
     * Every download and upload listener writes here. The initial `Progress(false, "")` makes the
     * collector set `Running("", false)` states without emitting a status message.
     */
    val status by lazy { MutableStateFlow<TransferState>(TransferState.Progress(false, "")) }
    val bytesTransferred by lazy { MutableStateFlow(0.0) }
    val avgRtt by lazy { MutableStateFlow(0) }
    val jitter by lazy { MutableStateFlow(0) }
    val lossMessage by lazy { MutableStateFlow("") }
    /**
     * Each sample holds the elapsed milliseconds and the bytes so far; null means there is no
     * current point.
     */
    val downloadProgress by lazy { MutableLiveData<Sample?>(null) }
    val uploadProgress by lazy { MutableLiveData<Sample?>(null) }

    var downloadTask: DownloadTask? = null
    var uploadTask: UploadTask? = null
    private var testJob: Job? = null
    private var uploadJob: Job? = null

    /**
     * The progress formula `seconds * 100 / timeoutMs` treats this value as seconds. It is
     * replaced by each value from `settings.timeout`.
     */
    var timeoutMs = 12
    var retryCount = SettingsRepository.defaultConnections

    val testStateFlow by lazy { MutableStateFlow<TestState>(TestState.Idle) }
    val speed by lazy { MutableStateFlow(0.0) }
    val progressFlow by lazy { MutableStateFlow(0) }
    /**
     * The 16-slot buffer lets up to 16 messages queue for slow subscribers before `emit` suspends
     * the status collector.
     */
    val statusFlow by lazy { MutableSharedFlow<String>(extraBufferCapacity = 16) }
    private val speedState by lazy { MutableStateFlow<SpeedState>(SpeedState.Idle) }

    fun downloadEntries() = downloadProgress
    fun uploadEntries() = uploadProgress
    fun progress() = progressFlow
    fun speedSamples() = speed
    fun speedState() = speedState

    /**
     * Only exceptions that carry a message change `status`; an exception without a message leaves
     * it as it was.
     */
    private val downloadErrorHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let { status.value = TransferState.Error(it) }
    }
    private val uploadErrorHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let { status.value = TransferState.Error(it) }
    }

    /**
     * Collects the retry count and the timeout (seconds) from SettingsRepository, and turns each
     * transfer state into the screen's test, gauge and status states.
     */
    init {
        // Observe connection count from SettingsRepository
        observeRetries()
        observeTimeout()
        viewModelScope.launch {
            status.collect { state ->
                when (state) {
                    is TransferState.Progress -> {
                        testStateFlow.value = TestState.Running(state.kind, state.active)
                        speedState.value = SpeedState.Running(state.active)
                        // Only an active `Progress` announces the phase; any kind other than
                        // "download" gets the upload text.
                        if (state.active) statusFlow.emit(application.getString(
                            if (state.kind == "download") R.string.speed_testing_down else R.string.speed_testing_up
                        ))
                    }
                    is TransferState.Stage -> {
                        // `onProgress` caps progress at 99, so only a finished stage shows 100.
                        progressFlow.value = 100
                        speedState.value = SpeedState.Finished(state.kind)
                        // `startTest` looks for this exact value, `Progress("download")`, to
                        // decide to run the upload.
                        testStateFlow.value = TestState.Progress(state.kind)
                    }
                    is TransferState.Error -> {
                        speedState.value = SpeedState.Failed(state.message)
                        testStateFlow.value = TestState.Stopped
                        statusFlow.emit(state.message)
                    }
                    // `cancelTransfers` sets `Idle`, which shows as stopped rather than idle on
                    // the gauge.
                    TransferState.Idle -> speedState.value = SpeedState.Stopped
                }
            }
        }
    }

    /**
     * Runs the next phase on the server: after a finished download the upload, otherwise ping
     * (latency, jitter, loss) and then the download.
     */
    fun startTest(url: String) = viewModelScope.launch {
        // After an upload stage the value is `Progress("upload")`, so the next call starts a fresh
        // ping and download.
        if (testStateFlow.value == TestState.Progress("download")) {
            startUpload(url)
        } else {
            progressFlow.value = 0
            statusFlow.emit(application.getString(R.string.speed_testing_ping))
            // Joining makes the download wait until the ping job sees jitter or an error.
            fetchLossInfo(url).join()
            startDownload(url)
        }
    }.also { testJob = it }

    fun reset() {
        // `cancelTransfers` also sets `status` to `Idle`, and `speedState` becomes `Stopped`; the
        // assignment below then makes it `Idle`.
        cancelTransfers()
        speed.value = 0.0
        progressFlow.value = 0
        speedState.value = SpeedState.Idle
    }

    /**
     * Runs a download test against the given server and reports its progress.
     */
    fun startDownload(serverUrl: String) = viewModelScope.launch(Dispatchers.IO + downloadErrorHandler) {
        // Clears the previous run's chart point before new samples arrive.
        downloadProgress.postValue(null)
        progressFlow.value = 0
        downloadTask = DownloadTask.Builder(serverUrl)
            .setListener(object : DownloadTask.Listener {
                override fun onStart() {
                    status.value = TransferState.Progress(true, "download")
                }

                override fun onProgress(bytes: Double, seconds: Double) {
                    bytesTransferred.value = bytes
                    // Bits per second in millions. For example, 5,000,000 bytes after 2 s gives
                    // 5e6 * 8 / 2 / 1e6 = 20.
                    speed.value = bytes * 8 / seconds / 1_000_000
                    // With `timeoutMs` 12 and 6 s elapsed, progress is 50. From 12 s on it stays
                    // at 99.
                    progressFlow.value = (seconds * 100 / timeoutMs).toInt().coerceAtMost(99)
                    // Observers may receive a null before a new sample, so they must accept null
                    // between points.
                    downloadProgress.postValue(null)
                    // `postValue` runs from the IO thread. If both posts land before the main
                    // thread runs, LiveData delivers only this sample.
                    downloadProgress.postValue(Sample((seconds * 1000).toFloat(), bytes.toFloat()))
                }

                override fun onFinish(totalBytes: Double, durationMs: Int, avgRttMs: Double) {
                    status.value = TransferState.Stage("download")
                }

                override fun onError(error: String) {
                    status.value = TransferState.Error(error)
                }
            })
            .setTimeout(timeoutMs)
            .setRetries(retryCount)
            .build()
        // Errors thrown while building or starting the task reach `downloadErrorHandler`. Errors
        // the task reports later come through `onError`.
        downloadTask?.start()
    }

    /**
     * Queries latency, jitter and packet loss from the server's host using a ping operation. The
     * job ends when ping has finished or failed.
     */
    fun fetchLossInfo(serverUrl: String) = viewModelScope.launch {
        val done = CompletableDeferred<Unit>()
        // When the URL has no host part, the raw string is pinged as given.
        PingMonitor.Builder(URI(serverUrl).host ?: serverUrl)
            .setListener(object : PingMonitor.Listener {
                override fun onStart() {}

                override fun onReply(latencyMs: Double) {}

                override fun onError(error: String) {
                    // Completing on error lets `startTest` move on to the download.
                    done.complete(Unit)
                }

                override fun onJitter(jitterMs: Int) {
                    jitter.value = jitterMs
                    // Jitter is taken as the end of ping. Loss and RTT values that arrive later
                    // still update their flows but do not hold up the caller.
                    done.complete(Unit)
                }

                override fun onLoss(lossPercent: String) {
                    lossMessage.value = lossPercent
                }

                override fun onRttSummary(avgRttMs: Double) {
                    avgRtt.value = avgRttMs.toInt()
                }
            })
            .build()
            .startPing()
        done.await()
    }

    /**
     * Waits two seconds, then uploads to the server's upload.php endpoint and
     * reports its progress.
     */
    fun startUpload(serverUrl: String) =
        viewModelScope.launch(Dispatchers.IO + uploadErrorHandler) {
            // The pause separates the download from the upload. Cancelling `uploadJob` during the
            // pause skips the upload.
            delay(2000)

            val data = ArrayList<Byte>()

            val uploadUrl = "${serverUrl.removeSuffix("/")}/${"upload.php"}"
            uploadTask = UploadTask.Builder(uploadUrl)
                .setListener(object : UploadTask.Listener {
                    override fun onStart() {
                        status.value = TransferState.Progress(true, "upload")
                    }

                    override fun onProgress(bytes: Double, seconds: Double) {
                        bytesTransferred.value = bytes
                        speed.value = bytes * 8 / seconds / 1_000_000
                        // Uses the same rate and progress arithmetic as the download, with the
                        // same 99 cap.
                        progressFlow.value = (seconds * 100 / timeoutMs).toInt().coerceAtMost(99)
                        uploadProgress.postValue(null)
                        uploadProgress.postValue(Sample((seconds * 1000).toFloat(), bytes.toFloat()))
                    }

                    override fun onFinish(totalBytes: Double, durationMs: Int, avgRttMs: Double) {
                        status.value = TransferState.Stage("upload")
                    }

                    override fun onError(error: String) {
                        status.value = TransferState.Error(error)
                    }
                })
                .setTimeout(timeoutMs)
                .setRetries(retryCount)
                .build()

            uploadTask?.start()
        }.also { uploadJob = it }

    fun cancelTransfers() {
        // Setting `Idle` first lets the collector mark the gauge stopped before the tasks are torn
        // down.
        status.value = TransferState.Idle
        // `startDownload` launches its own coroutine outside `testJob`, so the download task
        // itself has to be stopped below.
        testJob?.cancel()
        uploadJob?.cancel()
        downloadTask?.stop()
        uploadTask?.stop()
        // Each task is stopped before it is released.
        uploadTask?.release()
        downloadTask?.release()
    }

    override fun onCleared() {
        super.onCleared()
        // The tasks would otherwise keep running after the ViewModel is gone.
        cancelTransfers()
    }

    fun observeRetries() = viewModelScope.launch(Dispatchers.IO) {
        // Written on an IO thread and read when the next task is built; a change does not affect a
        // task already running.
        settings.connections.collect { retryCount = it }
    }

    fun observeTimeout() = viewModelScope.launch(Dispatchers.IO) {
        settings.timeout.collect { timeoutMs = it }
    }
}
