/*
 * When a media file is picked, sends a SelectMediaFile action to the view model with the file's
 * local name and the item, response and checklist ids, then sets the capture-done flag.
 */
package app.camera.ui

import app.camera.model.MediaFileUiModel
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import camera.CameraAction
import androidx.compose.runtime.MutableState

class MediaFileCaptureAdapter(
    private val viewModel: ImageRecognitionCameraComposeViewModel,
    private val itemId: Int,
    private val itemResponseId: Int,
    private val checklistResponseId: Int,
    private val captureDoneState: MutableState<Boolean>
) : (MediaFileUiModel) -> Unit {
    override fun invoke(mediaFile: MediaFileUiModel) {
        viewModel.onEvent(
            CameraAction.SelectMediaFile(
                mediaFile.locaFileName,
                itemId,
                itemResponseId,
                checklistResponseId
            )
        )
        // The flag is set after the action is sent, so observers see capture as done only once
        // selection has been requested.
        captureDoneState.value = true
    }
}
