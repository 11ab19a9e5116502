package speedtest

typealias SpeedTestViewModel = data.SpeedTestViewModel
