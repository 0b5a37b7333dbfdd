/*
 * A no-argument function object that forwards each call to its delegate.
 */
package app.camera.ui

class CallbackForwarderB(private val delegate: () -> Unit) : () -> Unit {
    override fun invoke() = delegate()
}
