package app.camera.ui

/**
 * Default FlashClickCallback for CameraScreen
 *
 */
internal object DefaultScreenFlashCallback : () -> Unit {
    /**
     * An empty default, so CameraScreen's flash button does nothing when tapped.
     */
    override fun invoke() {}
}
