package state

/**
 * State of the speed gauge: Running(showSpeed) while samples should move it.
 */
sealed class SpeedState {
    data object Idle : SpeedState()
    data object Stopped : SpeedState()
    data class Running(val showSpeed: Boolean) : SpeedState()
    data class Failed(val error: String) : SpeedState()
    data class Finished(val kind: String) : SpeedState()
}
