package transfer

/**
 * State of one transfer: Progress(active, kind) while it runs, Stage(kind) when it has finished.
 */
sealed class TransferState {
    data object Idle : TransferState()
    data class Progress(val active: Boolean, val kind: String) : TransferState()
    data class Stage(val kind: String) : TransferState()
    data class Error(val message: String) : TransferState()
}
