package app.camera.ui

/**
 * Default SwitchCameraClickCallback for LandscapeCameraScreen
 *
 */
internal object DefaultLandscapeScreenSwitchCallback : () -> Unit {
    /**
     * An empty default, so the landscape switch button does nothing when tapped.
     */
    override fun invoke() {}
}
