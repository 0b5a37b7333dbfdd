package app.camera.ui

/**
 * Default click callback for TakePictureButton
 *
 */
internal object DefaultTakePictureCallback : () -> Unit {
    /**
     * An empty default, so the button can be used without a handler.
     */
    override fun invoke() {}
}
