package app.camera.ui

/**
 * Default FlashClickCallback for CameraIcons
 *
 */
internal object DefaultFlashCallback : () -> Unit {
    /**
     * An empty default, so the flash button does nothing when tapped.
     */
    override fun invoke() {}
}
