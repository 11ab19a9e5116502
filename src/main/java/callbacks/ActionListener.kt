package callbacks

/** A row of the block list asks for blocking to be switched on. */
fun interface ActionListener {
    fun onAction()
}
