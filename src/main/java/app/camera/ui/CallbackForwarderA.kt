/*
 * Wraps a no-argument callback in a function object that simply calls it.
 */
package app.camera.ui

class CallbackForwarderA(private val delegate: () -> Unit) : () -> Unit {
    override fun invoke() = delegate()
}
