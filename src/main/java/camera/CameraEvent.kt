/*
 * Lists the signals sent back to the camera screen: analysis progress, close, reset and finish
 * requests, a per-image result and a snackbar request. A `when` over this sealed interface can be
 * exhaustive.
 */
package camera

sealed interface CameraEvent {
    data class AnalyzingImage(val analyzing: Boolean) : CameraEvent
    object CloseCamera : CameraEvent
    object CloseCameraScreenWithoutChange : CameraEvent
    object ResetAnalysis : CameraEvent
    object FinishCapture : CameraEvent
    object AiAnalysisFinished : CameraEvent
    data class ImageResult(
        val id: String,
        val result: Int,
        val resultText: String,
        val aiFeedback: String?
    ) : CameraEvent

    data class ShowSnackBar(val res: Int) : CameraEvent
}
