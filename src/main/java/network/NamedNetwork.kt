package network

import com.github.mikephil.charting.data.Entry

/** One access point on the analyzer chart: x is its number in the scan, y its level as a positive dBm figure. */
class NamedNetwork(val index: Int, val level: Int, val ssid: String) : Entry(index.toFloat(), level.toFloat())
