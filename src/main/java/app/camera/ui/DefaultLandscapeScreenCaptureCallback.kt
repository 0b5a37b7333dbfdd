package app.camera.ui

/**
 * Default CaptureCallback for LandscapeCameraScreen
 *
 */
internal object DefaultLandscapeScreenCaptureCallback : () -> Unit {
    /**
     * An empty default, so a capture tap in landscape does nothing.
     */
    override fun invoke() {}
}
