package app.camera.ui

/**
 * Default FlashClickCallback for LandscapeCameraScreen
 *
 */
internal object DefaultLandscapeScreenFlashCallback : () -> Unit {
    /**
     * An empty default, so the landscape flash button does nothing when tapped.
     */
    override fun invoke() {}
}
