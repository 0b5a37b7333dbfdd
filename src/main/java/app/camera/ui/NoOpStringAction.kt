/*
 * String callback singleton that accepts any text and does nothing.
 */
package app.camera.ui

private object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {}
}
