package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import adapters.ResultsAdapter
import app.ads.AppSettings
import analytics.Analytics
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.ui.NetworkInfo2
import app.ads2.CollapsibleBannerActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import app.binding.ListScreenBinding
import app.binding.SummaryItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.ShareUtils
import ads.applyInsetPadding
import ads.showToast
import java.io.File
import java.io.FileOutputStream

/**
 * Lists the signal results held in sharedList and lets the user share an image of the list, close
 * it via a confirmation dialog, go back, or ask the caller to restart, reporting the choice
 * through the activity result.
 */
class SignalStrengthDetailActivity : CollapsibleBannerActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every
     * listener afterwards uses this same instance.
     */
    private val binding by lazy {
        ListScreenBinding.inflate(layoutInflater)
    }
    /**
     * Passed to ShareUtils.shareFile; its result callback is empty, so the share flow's outcome is
     * ignored here.
     */
    private lateinit var shareFileLauncher: ActivityResultLauncher<Intent>
    private lateinit var adapter: ResultsAdapter
    /**
     * A RESULT_OK reply whose intent has goBack set to true also closes this screen, without the
     * restart flag.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * sharedList is static state that the caller must assign before starting this activity,
     * because setupRecyclerView reads it once; reassigning it later does not change the list the
     * existing adapter holds.
     */
    companion object {
        // Results shown in this screen's list.
        var sharedList: List<NetworkInfo2> = listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("SignalStrengthResult_launch")
        setContentView(binding.root)
        binding.container.applyInsetPadding()

        // The same rightPanel receives either a banner or, when splashShown is false, a native ad
        // with this key and screen tag.
        if (AppSettings.splashShown) {
            loadBanner(AppSettings.rewardServerSide, binding.rightPanel)
        } else {
            loadNative(
                "NATIVE_KEY_FOR_SIGNAL_STRENGTH_RESULT_SMALL",
                AppSettings.collapsibleBanner,
                binding.rightPanel,
                AppSettings.interstitialRefreshSec,
                "signal_strength_result_screen"
            )
        }
        Analytics.logEvent("Signal_strength_result_shown")
        // Both launchers are registered in onCreate because registerForActivityResult throws once
        // the activity has reached STARTED.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data = it.data
                    // A missing intent or a missing extra both become false, so only an explicit
                    // goBack of true finishes the screen.
                    val goBack = data?.getBooleanExtra("goBack", false) ?: false
                    if (goBack) {
                        finishWithResult(false)
                    }
                }
            }
        shareFileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        binding.container.setBackgroundColor(ShareUtils.INSTANCE.getStatus())
        setupRecyclerView()

        binding.icon.setOnClickListener {
            Analytics.logEvent("Speed_test_result_share_btn")
            try {
                lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = captureBitmap(binding.recyclerView)
                    // The fixed name in app-specific external storage means each share replaces
                    // the previous image instead of adding files.
                    val file = File(getExternalFilesDir(null), "share_image.png")

                    if (file.exists()) {
                        file.delete()
                    }
                    // PNG is lossless, so the quality value 80 is ignored by compress.
                    FileOutputStream(file).use { out ->
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 80, out)
                    }
                    withContext(Dispatchers.Main) {
                        file.let {
                            ShareUtils.INSTANCE.shareFile(
                                activity,
                                it, false, shareFileLauncher
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        binding.avatar.setOnClickListener {
            Analytics.logEvent("Signal_strength_result_delete_btn")
            val title: String = getString(R.string.are_you_sure_you_want_to_delete_this_wi_fi_network)
            showDeleteDialog(title)
        }

        binding.included.imageContainer.setOnClickListener {
            Analytics.logEvent("SignalStrengthResult_back_clk")
            finishWithResult(false)
        }
        binding.leftPanel.setOnClickListener {
            Analytics.logEvent("Signal_strength_result_restart_btn")
            Analytics.logEvent("SignalStrengthResult_Restart_clk")
            finishWithResult(true)
        }
    }

    private fun showDeleteDialog(title: String) {
        val dialogueBinding = SummaryItemBinding.inflate(layoutInflater)
        val builder =
            AlertDialog.Builder(
                activity,
                R.style.AlertDialogCustom
            )
        builder.apply {
            setView(dialogueBinding.root)
            setCancelable(true)
        }
        val dialog = builder.create()
        dialog.show()
        dialogueBinding.title.text = title
        // "second" confirms: it dismisses the dialog, shows the toast and finishes without setting
        // a result, so the caller receives RESULT_CANCELED.
        dialogueBinding.second.setOnClickListener {
            // Dismissal is skipped once the activity is finishing or destroyed, since dismissing a
            // dialog whose window is gone can throw.
            if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                dialog.dismiss()
            }
            showToast(
                activity,
                " Delete current result successfully"
            )
            finish()
        }
        // "first" only closes the dialog and leaves the screen open.
        dialogueBinding.first.setOnClickListener {
            if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                dialog.dismiss()
            }
        }
    }

    // Renders the view into a bitmap no wider than 1080 px, keeping its aspect ratio.
    private fun captureBitmap(view: View): Bitmap? {
        val targetWidth = 1080
        // Worked example: a 1440 by 3000 view gives width 1080 and height 3000 times 0.75, which
        // is 2250; a view 720 wide keeps a scale of 1.
        val width = view.width.coerceAtMost(targetWidth)

        val height = (view.height.toFloat() * (width.toFloat() / view.width)).toInt()
        // A view not yet laid out has width 0, so the ratio 0/0 is NaN, toInt turns it into 0, and
        // this returns null instead of asking createBitmap for a zero size, which throws.
        if (width == 0 || height == 0) return null

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val scale = width.toFloat() / view.width
        // Scaling the canvas shrinks the full-size drawing of the view to fit the smaller bitmap.
        canvas.scale(scale, scale)

        view.draw(canvas)
        return bitmap
    }

    /**
     * Restart returns RESULT_OK with isFromRestart set to true; any other exit sets no result, so
     * the caller sees RESULT_CANCELED, and the same analytics event is logged on every path.
     */
    private fun finishWithResult(isRestart: Boolean) {
        Analytics.logEvent("Signal_strength_result_shown_backpress")
        if (isRestart) {
            val resultIntent = Intent()
            resultIntent.putExtra("isFromRestart", true)
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }

    /**
     * Back presses take the non-restart exit, matching the back button in the toolbar.
     */
    override fun handleBackPressed() {
        finishWithResult(false)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        // The adapter receives the list as it is at creation time.
        adapter = ResultsAdapter(activity, sharedList)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

}
