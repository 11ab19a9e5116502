/*
 * Shows one stored speed test result, either the latest one or a row picked from history, and lets
 * the user share it as an image, delete it, go back, or close to test again. onCreate reads the
 * intent extras first, because fromHistory and tableRow decide which buttons stay visible and
 * which row the view model loads. The loaded item then replaces tableRow with its own id, so
 * delete acts on the result being shown. Sharing draws the result card into a bitmap, writes it to
 * a PNG on the IO dispatcher, and hands the file to the share call back on the main thread.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import analytics.Analytics
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ads2.CollapsibleBannerActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.R
import data.SpeedTestViewModel
import databinding.ActivitySpeedTestResultBinding
import databinding.HistoryDialogBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdType
import app.ads.AppSettings
import ads.ShareUtils
import ads.applyInsetPadding
import utils.showToast

class SpeedTestResultActivity : CollapsibleBannerActivity() {

    private val binding by lazy { ActivitySpeedTestResultBinding.inflate(layoutInflater) }
    private val viewModel: SpeedTestViewModel by viewModels()
    /**
     * Holds -1 when no row is known, and the delete handler skips the view model call in that
     * case.
     */
    private var tableRow = -1
    private var fromHistory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rootView.applyInsetPadding()

        //  Banner ad, or native ad when banners are off
        if (AppSettings.bannerLoaded) {
            loadBanner(
                enabled = AppSettings.adaptiveBanner,
                frame = binding.adFrame
            )
        } else {
            populateNativeAd(
                key = "NATIVE_KEY_FOR_SPEED_TEST_RESULT_SMALL",
                enabled = AppSettings.impressionTracking,
                frame = binding.adFrame,
                adType = AdType.SMALL_NATIVE,
                screenName = "speed_test_result_screen"
            )
        }


        //  Analytics
        Analytics.logEvent("Speed_test_result_shown")

        // These extras are read before the views are set up, since both the button visibility and
        // the database lookup below depend on them.
        intent?.let {
            tableRow = it.getIntExtra("table_row", -1)
            fromHistory = it.getBooleanExtra("IsFromHistory", false)
        }

        binding.apply {
            //  Hide actions if from history
            if (fromHistory) {
                // Entries opened from history hide the test-again button and its hint.
                btnTestAgain.visibility = View.GONE
                txtTestAgainHint.visibility = View.GONE
            }

            // Share
            ivShare.setOnClickListener {
                Analytics.logEvent("Speed_test_result_share_btn")
                try {
                    // Drawing, compression and the file write run on Dispatchers.IO, and only the
                    // share call switches back to Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val bitmap = captureView(resultCard)
                        val shareFile = File(getExternalFilesDir(null), "share_image.png")
                        // The file name is fixed, so each share replaces the image written by the
                        // previous one.
                        if (shareFile.exists()) shareFile.delete()
                        FileOutputStream(shareFile).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                        withContext(Dispatchers.Main) {
                            ShareUtils.INSTANCE.shareFile(hostActivity, shareFile, false, null)
                        }
                    }
                } catch (e: Exception) {
                    // Sharing is best effort
                }
            }

            //  Test Again
            btnTestAgain.setOnClickListener {
                Analytics.logEvent("Speed_test_testAgain_btn")
                interController.showSplashAd(
                    hostActivity,
                    "INTERSTITIAL_KEY_FOR_SPEED_TEST_RESTART_CLICK",
                    AppSettings.splashLoadingEnabled,
                    0L,
                    "Speed_test_result_restart"
                ) { adShown ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            //  Delete Current Result
            ivDelete.setOnClickListener {
                Analytics.logEvent("Speed_test_result_delete_btn")

                val deleteMsg = getString(R.string.ads_delete_current_result_message)
                showDeleteDialog(deleteMsg)
            }

            //  Back / Close
            ivBack.setOnClickListener { handleBackPressed() }

            //  Configure views from database
            lifecycleScope.launch {
                // History entries are loaded by row, otherwise the latest result is shown
                val latest = if (fromHistory) {
                    viewModel.getHistoryItem(tableRow)
                } else {
                    viewModel.getLatestHistoryItem()
                }

                // When no item is found, the views keep their layout defaults and tableRow keeps
                // the value from the intent.
                latest?.let { item ->
                    // For Displaying the data
                    tableRow = item.id
                    txtPingValue.text = item.ping
                    txtDownloadValue.text = item.download
                    txtUploadValue.text = item.upload
                    // A null jitter or loss is shown as "0" next to its unit rather than left
                    // blank.
                    txtJitterValue.text = item.jitter ?: "0"
                    txtJitterUnit.text = String.format("%s", "ms")

                    txtLossValue.text = item.loss ?: "0"
                    txtLossUnit.text = String.format("%s", "%")

                    // For Unit Display
                    txtDownloadUnit.text = String.format("%s", "Mbps")
                    txtUploadUnit.text = String.format("%s", "Mbps")
                }
            }
        }
    }

    //  Dialog for Delete
    private fun showDeleteDialog(cleanResult: String) {
        val dialogBinding = HistoryDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(hostActivity, R.style.CustomAlertDialogTheme)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        dialog.show()

        // The message is set after show(), and it only changes the text on the inflated view.
        dialogBinding.txtDialogMessage.text = cleanResult

        dialogBinding.btnDialogDelete.setOnClickListener {
            // The dismiss is guarded so it only runs while the activity is still alive and the
            // dialog is still on screen.
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed && dialog.isShowing) dialog.dismiss()
            // After the optional delete, the toast is shown and the activity finishes in every
            // case.
            if (tableRow != -1) {
                viewModel.deleteHistoryItem(tableRow)
            }
            hostActivity.showToast(" Delete current result successfully")
            finish()
        }

        dialogBinding.btnDialogCancel.setOnClickListener {
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed && dialog.isShowing) dialog.dismiss()
        }
    }

    private fun captureView(view: View): Bitmap {
        // Caps the width at 1080 and keeps the aspect ratio, so a 2160 by 1200 card gives 1080 by
        // 600, while a 720 by 400 card stays 720 by 400.
        val targetWidth = view.width.coerceAtMost(1080)
        val targetHeight = (view.height * (targetWidth.toFloat() / view.width)).toInt()
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The same factor on both axes makes the full view fit the smaller bitmap, 0.5 in the
        // 2160-wide example.
        canvas.scale(targetWidth.toFloat() / view.width, targetWidth.toFloat() / view.width)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Unlike test again, this finishes without setting a result.
     */
    override fun handleBackPressed() {
        Analytics.logEvent("Speed_test_result_shown_backpress")
        finish()
    }
}
