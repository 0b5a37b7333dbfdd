package app.camera.ui

/**
 * Default FlashClickCallback for PortraitCameraScreen
 *
 */
internal object DefaultPortraitScreenFlashCallback : () -> Unit {
    /**
     * An empty default, so the portrait flash button does nothing when tapped.
     */
    override fun invoke() {}
}
