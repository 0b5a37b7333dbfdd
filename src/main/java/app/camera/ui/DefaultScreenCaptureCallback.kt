package app.camera.ui

/**
 * Default CaptureCallback for CameraScreen
 *
 */
internal object DefaultScreenCaptureCallback : () -> Unit {
    /**
     * An empty default, so a capture tap on CameraScreen does nothing.
     */
    override fun invoke() {}
}
