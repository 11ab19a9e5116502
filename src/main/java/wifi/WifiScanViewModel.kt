/*
 * Exposes app.wifi.WifiScanViewModel under the wifi package as an alias.
 */
package wifi

typealias WifiScanViewModel = app.wifi.WifiScanViewModel
