/*
 * Same type as analytics.Analytics, reachable under the helpers package.
 */
package helpers

typealias Analytics = analytics.Analytics
