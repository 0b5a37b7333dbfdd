/*
 * Immutable camera settings whose defaults are no switching, FlashMode.NONE, no flashes, no path,
 * and gallery use on.
 */
package app.camera.model

import camera.FlashMode

data class ImageRecognitionCameraProperties(
    val canSwitch: Boolean = false,
    val flashState: FlashMode = FlashMode.NONE,
    val hasFrontFlash: Boolean = false,
    val hasBackFlash: Boolean = false,
    val path: String? = null,
    val shouldUseGallery: Boolean = true
)
