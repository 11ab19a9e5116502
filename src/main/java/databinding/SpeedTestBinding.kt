package databinding

/** The speed-test screen has one layout; this older name points at its binding. */
typealias SpeedTestBinding = ActivitySpeedTestBinding
