package app.camera.ui

/**
 * Default SwitchCameraClickCallback for CameraIconsLandscape
 *
 */
internal object DefaultLandscapeSwitchCallback : () -> Unit {
    /**
     * An empty default, so the landscape switch button does nothing when tapped.
     */
    override fun invoke() {}
}
