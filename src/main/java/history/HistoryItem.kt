/*
 * Same class as data.HistoryItem, so history rows keep one type.
 */
package history

typealias HistoryItem = data.HistoryItem
