/*
 * Singleton no-argument callback that does nothing.
 */
package app.camera.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
