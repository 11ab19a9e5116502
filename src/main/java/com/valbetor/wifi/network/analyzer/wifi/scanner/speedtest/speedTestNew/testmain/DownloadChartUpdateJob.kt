/*
 * Feeds download samples from the view model's LiveData into the shared line chart, appending each
 * to its second data set. Updates arriving before the chart has LineData are ignored.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import databinding.SpeedTestBinding

class DownloadChartUpdateJob(
    private val activity: SpeedTestActivity,
    private val binding: SpeedTestBinding
) {
    fun observeDownloadChart() {
        activity.viewModel.downloadEntries().observe(activity, LiveDataFunctionObserver { entry ->
            updateDownloadChart(binding, entry)
        })
    }

    private companion object {
        private fun updateDownloadChart(binding: SpeedTestBinding, entry: Entry?) {
            val chart = binding.chart
            // Entries delivered while the chart has no data are dropped, not queued for later.
            if (chart.data == null) return
            val lineData = chart.data.apply {
                setDrawValues(false)
            }


            if (entry != null) {
                // Index 1 holds the download series; the cast throws if that slot is not a
                // LineDataSet.
                val set = lineData.getDataSetByIndex(1) as LineDataSet
                set.addEntry(entry)

                lineData.notifyDataChanged()

                chart.notifyDataSetChanged()

                chart.invalidate()
            }
        }
    }
}
