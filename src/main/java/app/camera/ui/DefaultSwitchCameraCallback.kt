package app.camera.ui

/**
 * Default SwitchCameraClickCallback for CameraIcons
 *
 */
internal object DefaultSwitchCameraCallback : () -> Unit {
    /**
     * An empty default, so the switch button does nothing when tapped.
     */
    override fun invoke() {}
}
