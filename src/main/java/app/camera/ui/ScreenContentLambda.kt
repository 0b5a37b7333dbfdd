/*
 * Composable scaffold body that draws the gallery content wrapper from the current UI state and
 * the given padding. It passes the stored callbacks straight through to the wrapper's slots.
 * Reading uiStateH.value makes the content recompose when the state changes. On each call it also
 * builds new capture, select and capture-complete adapters, which send actions to the view model
 * held in isOfflineState and set isConfirmingState. The wrapper's isErrorLoadingFile argument is
 * true only in landscape orientation.
 */
package app.camera.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import app.camera.model.MediaFileUiModel
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import app.imagerecognition.camera.ImageRecognitionUiState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues

class ScreenContentLambda(
    private val showSelectionsLabel: Boolean,
    private val fileType: Boolean,
    private val configuration: Configuration,
    private val isCompleted: () -> Unit,
    private val isConfirming: () -> Unit,
    private val isCancelled: () -> Unit,
    private val previewView: androidx.camera.view.f_2,
    private val isCheckingChecklistType: () -> Unit,
    private val isErrorLoadingFile: () -> Unit,
    private val hasFilePermissionError: () -> Unit,
    private val onRetry: () -> Unit,
    private val onClose: () -> Unit,
    private val isRetryingUpload: (MediaFileUiModel) -> Unit,
    private val uiStateH: State<ImageRecognitionUiState>,
    private val isOfflineState: ImageRecognitionCameraComposeViewModel,
    private val isCapturingState: Int,
    private val isNewAnswerState: Int,
    private val fileToUpload: Int,
    private val isConfirmingState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // For MediaFileCaptureAdapter, isCapturingState fills itemId, isNewAnswerState fills
        // itemResponseId and fileToUpload fills checklistResponseId. For CaptureCompleteAction,
        // isNewAnswerState fills capturedMediaFiles, isCapturingState fills itemId and
        // fileToUpload fills checklistResponseId. mediaFiles is read from the same state value as
        // uiState.
        ImageRecognitionGalleryContentWrapper(
            uiState = uiStateH.value,
            showSelectionsLabel = showSelectionsLabel,
            fileType = fileType,
            isErrorLoadingFile = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
            themeColor = MaterialTheme.colorScheme.J(),
            onCancelPhoto = isCompleted,
            onDeletePhoto = isConfirming,
            onCancelFile = isCancelled,
            previewView = previewView,
            isOffline = isCheckingChecklistType,
            isEmpty = isErrorLoadingFile,
            isCreatingToleranceLetters = hasFilePermissionError,
            onRetry = onRetry,
            onClose = onClose,
            onShowDependentItemDeleteDialog = isRetryingUpload,
            onPhotoCaptured = MediaFileCaptureAdapter(
                isOfflineState,
                isCapturingState,
                isNewAnswerState,
                fileToUpload,
                isConfirmingState
            ),
            onPhotoSelected = MediaFileSelectAdapter(isOfflineState),
            contentPadding = padding,
            mediaFiles = uiStateH.value.mediaFiles,
            onCaptureCompleteAction = CaptureCompleteAction(
                isOfflineState,
                isNewAnswerState,
                isCapturingState,
                fileToUpload,
                isConfirmingState
            )
        )
    }
}
