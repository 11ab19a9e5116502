package speedtest

typealias HistoryItem = data.HistoryItem
