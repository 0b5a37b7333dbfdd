package app.camera.ui

/**
 * Default FlashClickCallback for CameraIconsLandscape
 *
 */
internal object DefaultLandscapeFlashCallback : () -> Unit {
    /**
     * An empty default, so the landscape flash button does nothing when tapped.
     */
    override fun invoke() {}
}
