/*
 * Wraps a no-argument action, and both invoke and invokeAction run it once per call.
 */
package mfa

class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = invokeAction()
    fun invokeAction() = action()
}
