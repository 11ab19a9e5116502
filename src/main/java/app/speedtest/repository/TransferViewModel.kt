package app.speedtest.repository

import chart.Sample
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SettingsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ping.DownloadTask
import ping.PingMonitor
import ping.UploadTask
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
    val status by lazy { MutableStateFlow<TransferState>(TransferState.Progress(false, "")) }
    val bytesTransferred by lazy { MutableStateFlow(0.0) }
    val percent by lazy { MutableStateFlow(0) }
    val lossCount by lazy { MutableStateFlow(0) }
    val lossMessage by lazy { MutableStateFlow("") }
    val downloadProgress by lazy { MutableLiveData<Sample?>(null) }
    val uploadProgress by lazy { MutableLiveData<Sample?>(null) }

    var downloadTask: DownloadTask? = null
    var uploadTask: UploadTask? = null

    var timeoutMs = 12
    var retryCount = SettingsRepository.defaultRetries()

    /**
     * An exception with a null message leaves status unchanged.
     */
    private val downloadErrorHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let { status.value = TransferState.Error(it) }
    }
    private val uploadErrorHandler = CoroutineExceptionHandler { _, e ->
        e.message?.let { status.value = TransferState.Error(it) }
    }

    /**
     * Only the retry count is collected here; timeoutMs stays at 12 until observeTimeout is
     * called.
     */
    init {
        // Observe connection count from SettingsRepository
        observeRetries()
    }

    /**
     * Runs a download test against the given server and reports its progress.
     */
    fun startDownload(serverUrl: String) = viewModelScope.launch(Dispatchers.IO + downloadErrorHandler) {
        downloadProgress.value = null
        // Each call replaces the field, and cancelTransfers reaches only the latest task.
        downloadTask = DownloadTask.Builder(serverUrl)
            .setListener(object : DownloadTask.Listener {
                override fun onStart() {
                    status.value = TransferState.Progress(true, "download")
                }

                override fun onProgress(bytes: Double, seconds: Double) {
                    bytesTransferred.value = bytes
                    // Observers receive a null before every new sample, so they must accept null
                    // between points.
                    downloadProgress.value = null
                    // The x value is in milliseconds. For example, 1.5 seconds with 2,000,000
                    // bytes becomes Sample(1500f, 2000000f).
                    downloadProgress.value = Sample((seconds * 1000).toFloat(), bytes.toFloat())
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
        downloadTask?.start()
    }

    /**
     * Queries packet loss information from the server using a ping operation.
     */
    fun fetchLossInfo(serverUrl: String) = viewModelScope.launch {
        PingMonitor.Builder(serverUrl)
            .setListener(object : PingMonitor.Listener {
                override fun onStart() {}

                override fun onReply(latencyMs: Double) {}

                override fun onError(error: String) {}

                override fun onJitter(jitterMs: Int) {
                    // lossCount receives the jitter value in milliseconds.
                    lossCount.value = jitterMs
                }

                override fun onLoss(lossPercent: String) {
                    lossMessage.value = lossPercent
                }

                override fun onRttSummary(avgRttMs: Double) {
                    // The average is truncated toward zero, so 23.8 ms becomes 23.
                    percent.value = avgRttMs.toInt()
                }
            })
            .build()
            .startPing()
    }

    /**
     * Waits two seconds, then uploads to the server's upload.php endpoint and
     * reports its progress.
     */
    fun startUpload(serverUrl: String) =
        viewModelScope.launch(Dispatchers.IO + uploadErrorHandler) {
            // Timeout and retries are read after this wait, so settings changes made during it
            // still apply.
            delay(2000)

            val data = ArrayList<Byte>()

            val uploadUrl = "$serverUrl${"upload.php"}"
            uploadTask = UploadTask.Builder(uploadUrl)
                .setListener(object : UploadTask.Listener {
                    override fun onStart() {
                        status.value = TransferState.Progress(true, "upload")
                    }

                    override fun onProgress(bytes: Double, seconds: Double) {
                        bytesTransferred.value = bytes
                        uploadProgress.value = null
                        uploadProgress.value = Sample((seconds * 1000).toFloat(), bytes.toFloat())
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
        }

    fun cancelTransfers() {
        status.value = TransferState.Idle
        // Both tasks are stopped before either is released. The fields keep their references after
        // release.
        downloadTask?.stop()
        uploadTask?.stop()
        uploadTask?.release()
        downloadTask?.release()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops and releases any tasks when the ViewModel is destroyed.
        cancelTransfers()
    }

    fun observeRetries() = viewModelScope.launch(Dispatchers.IO) {
        // The connections setting is used as the retry count for tasks built after it arrives.
        settings.connections.collect { retryCount = it }
    }

    fun observeTimeout() = viewModelScope.launch(Dispatchers.IO) {
        settings.timeout.collect { timeoutMs = it }
    }
}
