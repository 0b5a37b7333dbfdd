/*
 * Returns true only for the four back-lens camera types; idle, edit-image and every front type
 * give false.
 */
package camera

public fun ImageRecognitionCameraUiState.CameraType.isBackCamera():Boolean {
    return this == ImageRecognitionCameraUiState.CameraType.CameraBack
            || this == ImageRecognitionCameraUiState.CameraType.CameraBackFlashAuto
            || this == ImageRecognitionCameraUiState.CameraType.CameraBackFlashOff
            || this == ImageRecognitionCameraUiState.CameraType.CameraBackFlashOn
}
