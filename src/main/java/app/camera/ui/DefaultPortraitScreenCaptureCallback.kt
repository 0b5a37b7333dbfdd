package app.camera.ui

/**
 * Default CaptureCallback for PortraitCameraScreen
 *
 */
internal object DefaultPortraitScreenCaptureCallback : () -> Unit {
    /**
     * An empty default, so a capture tap in portrait does nothing.
     */
    override fun invoke() {}
}
