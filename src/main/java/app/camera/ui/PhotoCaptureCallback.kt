/*
 * CameraX capture callback. On success it turns the captured frame into an OnPhotoTaken action
 * carrying the item ids and the ImageProxy; on failure it logs the error and runs the onError
 * callback.
 */
package app.camera.ui

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import android.util.Log
import androidx.camera.core.ImageProxy
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import camera.CameraAction

class PhotoCaptureCallback(
    private val viewModel: ImageRecognitionCameraComposeViewModel,
    private val itemId: Int,
    private val itemResponseId: Int,
    private val checklistResponseId: Int,
    private val onError: () -> Unit
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        super.onCaptureSuccess(image)
        viewModel.onEvent(
            CameraAction.OnPhotoTaken(
                itemId = itemId,
                itemResponseId = itemResponseId,
                checklistResponseId = checklistResponseId,
                image = image
            )
        )
    }

    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        // The error is logged under the screen's tag before the error callback runs.
        Log.e("ImageRecognitionGalleryScreen", "Error taking photo", exception)
        // Called with no argument, this resolves to the onError constructor lambda rather than
        // this override, so the method does not call itself.
        onError()
    }
}
