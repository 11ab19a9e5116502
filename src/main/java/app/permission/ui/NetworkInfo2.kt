package app.permission.ui

/** One signal reading: the dBm value and its quality label, as the meter's list shows them. */
data class NetworkInfo2(val value: String, val name: String)
