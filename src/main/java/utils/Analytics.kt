/*
 * Makes analytics.Analytics usable as utils.Analytics without a new type.
 */
package utils

typealias Analytics = analytics.Analytics
