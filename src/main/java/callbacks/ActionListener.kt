/*
 * Single-method listener for an action with no arguments, usable as a lambda.
 */
package callbacks

fun interface ActionListener {
    fun onAction()
}
