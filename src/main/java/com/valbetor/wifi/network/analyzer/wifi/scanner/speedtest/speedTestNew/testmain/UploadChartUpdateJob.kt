/*
 * Feeds upload samples from the view model's LiveData into the shared chart's third data set. Each
 * update also hides the legend, description, right axis, grid lines, axis lines and labels.
 * Nothing happens while chart.data is null.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import databinding.SpeedTestBinding

// ---------------------------------------------------------------------------
// Upload chart
// ---------------------------------------------------------------------------
class UploadChartUpdateJob(
    private val activity: SpeedTestActivity,
    private val binding: SpeedTestBinding
) {

    private companion object{
        private fun updateUploadChart(binding:SpeedTestBinding,entry:Entry?) {
            val chart = binding.chart
            if (chart.data == null) return
            val lineData = chart.data.apply {
                setDrawValues(false)
            }
            // This styling is reapplied on every update, even for a null entry, as long as the
            // chart already has data.
            chart.axisRight.isEnabled = false
            chart.legend.isEnabled = false
            chart.description.isEnabled = false
            chart.xAxis.setDrawGridLines(false)
            chart.xAxis.setDrawLabels(false)
            chart.xAxis.setDrawAxisLine(false)
            chart.axisLeft.setDrawGridLines(false)
            chart.axisLeft.setDrawAxisLine(false)
            chart.axisLeft.setDrawLabels(false)
            chart.axisRight.setDrawGridLines(false)
            chart.axisRight.setDrawAxisLine(false)
            chart.axisRight.setDrawLabels(false)
            if (entry != null) {
                // Index 2 holds the upload series; the cast throws if that slot is not a
                // LineDataSet.
                val set = lineData.getDataSetByIndex(2) as LineDataSet
                set.addEntry(entry)

                // Refresh runs from the inside out: LineData recomputes its bounds, the chart
                // recomputes its axes, then invalidate redraws it.
                lineData.notifyDataChanged()

                chart.notifyDataSetChanged()

                chart.invalidate()
            }
        }
    }
    fun observeUploadChart() {
        activity.viewModel.uploadEntries().observe(activity, LiveDataFunctionObserver { entry ->
            updateUploadChart(binding, entry)
        })
    }
}
