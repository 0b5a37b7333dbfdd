/*
 * Reusable do-nothing callback object whose invoke simply returns immediately.
 */
package app.camera.ui

private object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
