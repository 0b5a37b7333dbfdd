/*
 * Confirms the captured photos by sending a ConfirmMultiplePhotos action to the view model, then
 * marks capture as done.
 */
package app.camera.ui

import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import camera.CameraAction
import androidx.compose.runtime.MutableState

class CaptureCompleteAction(
    private val viewModel: ImageRecognitionCameraComposeViewModel,
    private val capturedMediaFiles: Int,
    private val itemId: Int,
    private val checklistResponseId: Int,
    private val captureDoneState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            CameraAction.ConfirmMultiplePhotos(
                capturedMediaFiles,
                itemId,
                checklistResponseId
            )
        )
        // The flag is set only after onEvent returns, so it flips once the confirm action has been
        // sent.
        captureDoneState.value = true
    }
}
