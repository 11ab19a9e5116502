package app.permission.ui

/** One signal reading: the measured value and its label. */
data class NetworkInfo2(val value: String, val name: String) {
    val status: String get() = value
    val details: String get() = name
}
