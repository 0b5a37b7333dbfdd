/*
 * Handles camera events from the view model. Snackbar requests go to showSnackBar, while analysis
 * and capture events set shared state flags. A close request asks the view model to reload the
 * file list for the checklist response. An image result packs the item ids, the position and the
 * AI answer into an Intent, returns it with RESULT_OK and finishes the screen, so the caller
 * receives the answer.
 */
package app.camera.ui

import android.app.Activity
import android.content.Intent
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity
import camera.CameraAction
import camera.CameraEvent
import androidx.compose.runtime.MutableState

class GalleryEventHandler(val showSnackBar: (Int) -> Unit, val setResult: (Int, Intent) -> Unit, val finish: () -> Unit, val viewModel: ImageRecognitionCameraComposeViewModel, val checklistResponseId: Int, val itemResponseId: Int, val itemId: Int, val position: Int, val isErrorProcessingImageState: MutableState<Boolean>, val isAnalyzingImageCompletedState: MutableState<Boolean>, val isCaptureDoneState: MutableState<Boolean>, val isCaptureDoneState2: MutableState<Boolean>, val isCaptureDoneState3: MutableState<Boolean>) : suspend (CameraEvent) -> Unit {
    override suspend fun invoke(event: CameraEvent) {
        // ResetAnalysis and FinishCapture are matched by equality, without is, while the other
        // branches are matched by type.
        when (event) {
            is CameraEvent.ShowSnackBar -> {
                showSnackBar(event.res)
            }
            is CameraEvent.ImageResult -> {
                // The result Intent carries the ids and position held by this handler plus the
                // answer fields taken from the event.
                val intent = Intent()
                intent.putExtra(
                    ImageRecognitionCameraComposeActivity.itemResponseIdKey,
                    itemResponseId
                )
                intent.putExtra(
                    ImageRecognitionCameraComposeActivity.itemIdKey,
                    itemId
                )
                intent.putExtra(ImageRecognitionCameraComposeActivity.aiAnswerValueKey, event.result)
                intent.putExtra(ImageRecognitionCameraComposeActivity.aiAnswerIdKey, event.id)
                intent.putExtra(ImageRecognitionCameraComposeActivity.positionKey, position)
                intent.putExtra(ImageRecognitionCameraComposeActivity.aiAnswerTextValueKey, event.resultText)
                intent.putExtra(ImageRecognitionCameraComposeActivity.aiFeedbackKey, event.aiFeedback)
                // The result is set before finish, so it is delivered when the activity closes.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            is CameraEvent.AnalyzingImage -> {
                // The event's analyzing value is copied directly into the error-processing flag.
                isErrorProcessingImageState.value = event.analyzing
            }
            CameraEvent.ResetAnalysis -> {
                isAnalyzingImageCompletedState.value = false
            }
            is CameraEvent.CloseCamera -> {
                // A close request does not finish the screen here; it only triggers a reload of
                // the checklist's files.
                viewModel.onEvent(CameraAction.LoadChecklistItemsFilesList(checklistResponseId))
            }
            CameraEvent.FinishCapture -> {
                isCaptureDoneState.value = true
            }
        }
    }
}
