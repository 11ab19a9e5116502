/*
 * Runs a Wi-Fi analyzer screen that lists scan results for one frequency band and plots chart
 * entries with MPAndroidChart. onCreate sets up ads, location checks, chart styling and the two
 * band buttons, then collects graphFlow from WifiScanViewModel while the screen is STARTED. Each
 * emission stores scanResultList and calls updateGraph, which reloads the list through loadChart
 * and rebuilds the line data. is2gSelected is the shared band state, written by the click handlers
 * and read by updateBandSelection and updateGraph. filterByBand reads the lateinit
 * coroutineDispatcher, so it must be set before the first loadChart coroutine starts filtering.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.applyInsetPadding
import adapters.WifiScanAdapter
import analytics.Analytics
import android.graphics.drawable.GradientDrawable
import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import app.binding.ChartDetailBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AppSettings
import app.wifi.WifiScanViewModel

class GraphActivity : BaseAdActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ChartDetailBinding.inflate(layoutInflater) }
    private val wifiScanViewModel: WifiScanViewModel by viewModels()

    private lateinit var lineDataSet: LineDataSet
    private var adapter: WifiScanAdapter? = null
    /**
     * Used only by filterByBand; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineDispatcher: CoroutineDispatcher
    private var xaxis: XAxis? = null
    private var yAxis: YAxis? = null
    private var lineData: LineData? = null

    private var colorSecondary = 0
    private var colorPrimary = 0
    private var colorGrayLight = 0

    /**
     * True selects the 2.4 GHz range (2400..2500 MHz), false selects 5 GHz (4900..5900 MHz).
     */
    private var is2gSelected = true
    private var is5gSelected = true

    /**
     * Empty until graphFlow first emits, so the initial loadChart call in onCreate hands the
     * adapter an empty list.
     */
    private var scanResultList: List<ScanResult> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.contentLayout.applyInsetPadding()

        if (AppSettings.splashEnabled) {
            loadBanner(
                AppSettings.testMode,
                binding.bottomLayout,
                adUnitId = getString(R.string.banner_ad_id)
            )
        } else {
            loadNative(
                "NATIVE_KEY_WIFI_ANALYZER",
                AppSettings.personalized,
                binding.bottomLayout,
                AppSettings.openRefreshSec,
                "wifi_analyzer_screen"
            )
        }

        Analytics.logEvent("Wifi_analyzer_screen_launch")

        checkLocationAccess()

        // With location services off, a dialog is shown, and its callback shows the footer and
        // hides the summary text.
        if (!locationPermission.isLocationEnabled()) {
            showPermissionDialog {
                binding.footerLayout.visibility = View.VISIBLE
                binding.summaryText.visibility = View.GONE
            }
        }

        // These colors must be resolved before the axis styling below and before
        // updateBandSelection, which both read them.
        colorPrimary = ContextCompat.getColor(activity, R.color.colorAccent)
        colorSecondary = ContextCompat.getColor(activity, R.color.colorErrorBright)
        colorGrayLight = ContextCompat.getColor(activity, R.color.chart_theme_color)

        adapter = WifiScanAdapter()

        binding.actionButton.setOnClickListener {
            showGpsDialog(null)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        val chart = binding.lineChart
        chart.setDrawGridBackground(false)

        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)

        chart.xAxis.textSize = 10f
        chart.axisLeft.textSize = 10f

        chart.axisLeft.setDrawGridLines(false)
        chart.xAxis.setDrawGridLines(false)
        xaxis = chart.xAxis

        xaxis?.setAvoidFirstLastClipping(true)
        xaxis?.textColor = colorPrimary
        xaxis?.granularity = 1f

        chart.axisLeft.setDrawZeroLine(false)

        chart.axisRight.isEnabled = false
        chart.legend.form = Legend.LegendForm.NONE

        yAxis = chart.axisLeft
        // The axis is capped at 100 with 20-unit label steps.
        yAxis?.apply {
            setAxisMaximum(100f)
            granularity = 20f
            setLabelCount(10)
            textColor = colorPrimary
        }

        chart.axisRight.isEnabled = false
        chart.description.isEnabled = false

        xaxis = chart.xAxis

        val dummyBtn = binding.includedBlock
        // The header tap goes through handleBackPressed, so it logs the event and shows the
        // interstitial before finishing.
        dummyBtn.thumbnailImage.setOnClickListener { handleBackPressed() }
        dummyBtn.captionText.text = getString(R.string.signal_strength_normal)

        // emptyState acts as the 2.4 GHz button and chartContainer as the 5 GHz button.
        binding.emptyState.setOnClickListener {
            onTwoGClicked()
        }
        binding.chartContainer.setOnClickListener {
            onFiveGClicked()
        }

        // With the default is2gSelected = true, this highlights the 2.4 GHz button and loads the
        // still-empty list.
        updateBandSelection()
        adapter?.refresh()

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return.
            // collectLatest cancels an unfinished handler when a newer value arrives.
            wifiScanViewModel.graphFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    // The List cast is unchecked, so a wrong element type only fails when an
                    // element is used. The ArrayList cast at the next step does check the
                    // container class and throws if it is a different list type.
                    @Suppress("UNCHECKED_CAST")
                    scanResultList = it.scanResultList as List<ScanResult>
                    @Suppress("UNCHECKED_CAST")
                    updateGraph(it.entries as ArrayList<Entry>)
                }
        }
    }

    override fun handleBackPressed() {
        Analytics.logEvent("wifi_analyzer_screen_backpress")

        // finish runs in the ad controller's callback, so the activity closes only after the
        // interstitial step completes.
        interController.showSplashAd(
            activity, "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
            AppSettings.interstitialShown, AppSettings.cacheMs,
            "Wifi_analyzer_back"
        ) {
            finish()
        }
    }

    /**
     * Called when location services become enabled, so results appear without a manual retry.
     */
    override fun onLocationEnabled() {
        super.onLocationEnabled()
        refreshScan()
    }

    /**
     * Without permission it still scans if location services are on, then requests permission.
     * With permission it scans only when location is on. Otherwise nothing runs until
     * onLocationEnabled.
     */
    private fun checkLocationAccess() {
        if (!locationPermission.hasLocationPermission()) {
            if (locationPermission.isLocationEnabled()) refreshScan()
            requestLocationPermission()
        } else if (locationPermission.isLocationEnabled()) refreshScan()
    }

    private fun refreshScan() {
        wifiScanViewModel.startScan()
    }

    private fun onTwoGClicked() {
        Analytics.logEvent("Wifi_analyzer_Two_g_btn")
        is2gSelected = true
        updateBandSelection()
    }

    private fun onFiveGClicked() {
        Analytics.logEvent("Wifi_analyzer_Five_g_btn")
        is2gSelected = false
        updateBandSelection()
    }

    // Highlights the chosen band button and reloads the list for that band
    private fun updateBandSelection() {
        // New drawables are built on every call, so each button gets its own instance.
        val selectedDrawable = GradientDrawable().apply {
            setColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
            cornerRadius = 20f
            shape = GradientDrawable.RECTANGLE
        }

        val unselectedDrawable = GradientDrawable().apply {
            cornerRadius = 20f
            setStroke(1, ContextCompat.getColor(activity, R.color.colorAccent))
        }

        when {
            // Example: onFiveGClicked sets is2gSelected to false, so the else branch loads 5G and
            // highlights chartContainer.
            is2gSelected -> {
                loadChart("2G")
                is5gSelected = false

                binding.emptyState.background = selectedDrawable
                binding.chartContainer.background = unselectedDrawable

                binding.titleText.setTextColor(colorPrimary)
                binding.footerText.setTextColor(colorSecondary)
            }

            else -> {
                loadChart("5G")
                is5gSelected = true

                binding.chartContainer.background = selectedDrawable
                binding.emptyState.background = unselectedDrawable

                binding.titleText.setTextColor(colorSecondary)
                binding.footerText.setTextColor(colorPrimary)
            }
        }
    }

    /**
     * Each call launches an independent coroutine, and none is cancelled when a newer call starts.
     */
    private fun loadChart(band: String) {
        lifecycleScope.launch {
            val filteredList = filterByBand(scanResultList, band)
            // If adapter is null, nothing inside runs, and the loading indicator keeps its current
            // visibility.
            adapter?.also { adapter ->
                binding.loadingIndicator.visibility = View.GONE
                // A non-empty list shows the chart and hides the summary and footer. An empty list
                // hides the chart and shows the summary only when location is enabled. The footer
                // is left as it was in the empty case.
                if (filteredList.isNotEmpty()) {
                    binding.lineChart.visibility = View.VISIBLE
                    binding.summaryText.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                } else {
                    if (locationPermission.isLocationEnabled()) binding.summaryText.visibility =
                        View.VISIBLE else binding.summaryText.visibility = View.GONE
                    binding.lineChart.visibility = View.GONE
                }
                adapter.setItems(filteredList)
            }
        }
    }

    /**
     * Filtering runs on coroutineDispatcher and suspends the caller until it finishes. Bounds are
     * inclusive MHz. For example, 2437 falls in "2G", 5180 falls in "5G", and 5955 falls in
     * neither. Any other band string returns the list unfiltered.
     */
    private suspend fun filterByBand(data: List<ScanResult>, band: String): List<ScanResult> {
        return withContext(coroutineDispatcher) {
            when (band) {
                "2G" -> data.filter { it.frequency in 2400..2500 }
                "5G" -> data.filter { it.frequency in 4900..5900 }
                else -> data
            }
        }
    }

    /**
     * The list is refreshed for the current band, but the entries are plotted as given, without
     * band filtering.
     */
    private fun updateGraph(entries: ArrayList<Entry>) {
        if (is2gSelected) {
            loadChart("2G")
        } else {
            loadChart("5G")
        }
        // This replaces lineDataSet on every emission rather than appending to it, so the chart
        // only ever holds the latest entries.
        lineDataSet = LineDataSet(entries, "").apply {
            setDrawFilled(true)
            setDrawCircles(true)
            setFillColor(colorPrimary)
            color = colorPrimary
            setCircleRadius(4f)
            lineWidth = 1f
            // A transparent hole color makes each point draw as a ring.
            setCircleHoleColor(ContextCompat.getColor(activity, R.color.colorTransparent))
        }

        xaxis?.position = XAxis.XAxisPosition.BOTTOM
        xaxis?.isEnabled = true

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(lineDataSet)

        lineData = LineData(dataSets)
        lineData?.apply {
            setValueTextColor(colorPrimary)
            setDrawValues(true)
        }

        // notifyDataSetChanged recomputes axis ranges from the new data before invalidate redraws
        // the chart.
        binding.lineChart.apply {
            data = lineData
            notifyDataSetChanged()
            invalidate()
        }
    }
}
