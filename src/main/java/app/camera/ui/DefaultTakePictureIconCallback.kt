package app.camera.ui

/**
 * Default TakePictureClickCallback for TakePictureIconButton
 *
 */
internal object DefaultTakePictureIconCallback : () -> Unit {
    /**
     * An empty default, so the icon button can be used without a handler.
     */
    override fun invoke() {}
}
