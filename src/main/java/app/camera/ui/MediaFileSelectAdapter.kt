/*
 * Asks the view model to save a copy of the chosen media file, identified by its local file name.
 */
package app.camera.ui

import app.camera.model.MediaFileUiModel
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import camera.CameraAction

class MediaFileSelectAdapter(private val viewModel: ImageRecognitionCameraComposeViewModel) :
    (MediaFileUiModel) -> Unit {
    override fun invoke(mediaFile: MediaFileUiModel) {
        viewModel.onEvent(CameraAction.SaveFileCopy(mediaFile.locaFileName))
    }
}
