/*
 * Exposes analytics.Analytics in this package under its own name.
 */
package app.analytics

typealias Analytics = analytics.Analytics
