/*
 * Lets callers reach the Analytics object under the AnalyticsHelper name.
 */
package analytics

typealias AnalyticsHelper = Analytics
