/*
 * The same analytics object, reachable by name from app.common.
 */
package app.common

typealias Analytics = analytics.Analytics
