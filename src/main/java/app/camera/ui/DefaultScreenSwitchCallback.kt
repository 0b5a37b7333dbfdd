package app.camera.ui

/**
 * Default SwitchCameraClickCallback for CameraScreen
 *
 */
internal object DefaultScreenSwitchCallback : () -> Unit {
    /**
     * An empty default, so CameraScreen's switch button does nothing when tapped.
     */
    override fun invoke() {}
}
