/*
 * Holds one immutable snapshot of the recognition camera screen; its defaults give an idle camera,
 * an empty caption and media list, single-photo mode and no pending photos.
 */
package camera

import app.camera.model.ImageRecognitionCameraProperties

public data class ImageRecognitionCameraUiState(
    val itemResponseFileId: Int = 0,
    val imageCaption: String = "",
    val storedName: String? = null,
    val properties: ImageRecognitionCameraProperties? = null,
    val cameraType: CameraType = CameraType.CameraIdle,
    val mediaList: List<Any> = emptyList(),
    val multiplePhotosMode: Boolean = false,
    val pendingPhotosCount: Int = 0,
) {

    /**
     * Ten values, of which isBackCamera counts only the four back ones as back-lens.
     */
    public enum class CameraType {
        CameraIdle,
        CameraBack,
        CameraFront,
        CameraBackFlashOn,
        CameraFrontFlashOn,
        CameraBackFlashOff,
        CameraFrontFlashOff,
        CameraBackFlashAuto,
        CameraFrontFlashAuto,
        CameraEditImage
    }
}
