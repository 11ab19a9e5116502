package tests

/**
 * State of a speed-test run. Running(kind, isActive) while a phase ("download", "upload")
 * transfers; Progress(kind) once that phase has finished.
 */
sealed class TestState {
    data object Idle : TestState()
    data object Completed : TestState()
    data object Stopped : TestState()
    data class Running(val kind: String, val isActive: Boolean) : TestState()
    data class Progress(val kind: String) : TestState()
}
