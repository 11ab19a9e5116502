/*
 * Gives the splash code the ads package's name for app.ads.AdType.
 */
package ads

typealias NativeAdType = app.ads.AdType
