package app.camera.ui

/**
 * Default SwitchCameraClickCallback for PortraitCameraScreen
 *
 */
internal object DefaultPortraitScreenSwitchCallback : () -> Unit {
    /**
     * An empty default, so the portrait switch button does nothing when tapped.
     */
    override fun invoke() {}
}
