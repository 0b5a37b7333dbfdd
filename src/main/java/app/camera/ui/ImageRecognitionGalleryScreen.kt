/*
 * Runs a combined gallery and camera screen for image recognition of one checklist item. The
 * public composable holds a view model, a CameraX controller, two activity-result launchers and a
 * set of remembered dialog flags. The private overload draws the gallery, the image editor or the
 * live camera, depending on the view model's camera type. User actions go to the view model as
 * CameraAction events, and its effects and errors flows come back through LaunchedEffect
 * collectors that clear busy flags, raise dialogs, or set an activity result and finish through
 * the lambdas the host passes in. Two Camera2 helpers report front-camera and flash availability
 * once at start-up.
 */
package app.camera.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.camera.R
import app.camera.model.MediaFileUiModel
import app.camera.ui.components.CameraBottomBar
import app.camera.ui.dialogs.ConnectionErrorDialog
import app.camera.ui.dialogs.DiscardImagesDialog
import app.camera.ui.dialogs.ErrorMessageDialog
import app.camera.ui.dialogs.RecognitionFailedDialog
import app.camera.ui.dialogs.RetryRecognitionDialog
import app.camera.validation.FileValidator
import app.dialogs.OverlayLoading
import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.EmptyFileException
import app.errors.FileTooLargeException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
import app.ui.topbar.TopBarActionIcon
import appbar.TopAppBarBackAndActions
import camera.CameraAction
import camera.CameraEvent
import camera.ImageRecognitionCameraUiState
import camera.ImageRecognitionCameraUiState.CameraType
import growthbook.FeatureFlags
import permission.PermissionDialog
import tracker.ItemResponseFileTracker
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Owns all screen-local state and wires it to the view model. The three ids and position default
 * to 0, and the keyed load effect near the end skips the initial image and file-list load unless
 * itemResponseId, itemId and position are all non-zero. Every way out of the screen goes through
 * the setResult and finish lambdas, so the host activity decides what those do.
 */
@Composable
fun ImageRecognitionGalleryScreen(
    viewModel: ImageRecognitionCameraComposeViewModel = hiltViewModel(),
    position: Int = 0,
    checklistResponseId: Int = 0,
    itemId: Int = 0,
    itemResponseId: Int = 0,
    canUseGallery: Boolean = true,
    isChecklistCompleted: Boolean = false,
    setResult: (resultCode: Int, data: Intent?) -> Unit,
    finish: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The remember block builds one controller for the whole time this composable is in
    // composition. It is bound to the lifecycle owner captured at first composition. Only the
    // image-capture use case is enabled, and minimize-latency mode favours capture speed over
    // image quality.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            bindToLifecycle(lifecycleOwner)
            imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // These flags are plain remembered state, not saved state, so a configuration change resets
    // them. Together they decide which single overlay the final when block draws over the screen.
    var isCameraPermissionDenied by remember { mutableStateOf(false) }
    var isStoragePermissionDenied by remember { mutableStateOf(false) }
    var isProcessing by remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    var isTakingPhoto by remember { mutableStateOf(false) }
    var showDiscardDialog by remember { mutableStateOf(false) }
    var showRecognitionFailedDialog by remember { mutableStateOf(false) }
    var showRetryDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // Text for ErrorMessageDialog. It is set only by the errors collector, from the exception
    // message, and becomes empty when that message is null.
    var errorMessage by remember { mutableStateOf("") }
    var showConnectionErrorDialog by remember { mutableStateOf(false) }

    // The flag is read once per composition lifetime, so a flag change while the screen is open
    // has no effect until it is composed again. Every limit check and the multi-select behaviour
    // of the gallery branch on this value.
    val multiplePhotosEnabled = remember {
        val enabled = FeatureFlags.isFeatureEnabled("feat_clf-27695_RI_multiplas_fotos", false)
        Log.d("ImageRecognitionScreen", "multiplePhotosEnabled flag: $enabled")
        enabled
    }

    // Runs once on first composition, so the view model knows the photo mode before any capture or
    // pick. In multiple mode it also empties the tracker, so the ten-photo count in the gallery
    // launcher starts from zero for this screen.
    LaunchedEffect(Unit) {
        Log.d("ImageRecognitionScreen", "Setting multiplePhotosMode to: $multiplePhotosEnabled")
        viewModel.onEvent(CameraAction.SetMultiplePhotosMode(multiplePhotosEnabled))
        if (multiplePhotosEnabled) {
            ItemResponseFileTracker.clear()
        }
    }

    // The capture callback runs on the main executor, so it may write Compose state directly. The
    // caller's onFinishProcess runs after both success and error, so a loading flag it clears
    // cannot stay set because of a capture. On success the ImageProxy goes to the view model
    // inside the event. CameraX expects that proxy to be closed once it is used, and this callback
    // does not close it.
    val takePicture: (onFinishProcess: () -> Unit) -> Unit = { onFinishProcess ->
        cameraController.takePicture(
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    viewModel.onEvent(
                        CameraAction.OnPhotoTaken(checklistResponseId, itemResponseId, itemId, image)
                    )
                    onFinishProcess()
                }

                // A capture error is not reported to the user. Only the caller's finish callback
                // runs, which hides the loading overlay.
                override fun onError(exception: ImageCaptureException) {
                    onFinishProcess()
                }
            }
        )
    }

    // Takes a PackageManager feature name and a Camera2 lens-facing constant. It returns false
    // when the context has no package manager; otherwise it defers to hasCameraWithLensFacing.
    val hasCamera: (String, Int) -> Boolean = { featureFaceCamera, lensFacing ->
        val packageManager: PackageManager? = context.packageManager
        if (packageManager != null) {
            hasCameraWithLensFacing(
                packageManager,
                featureFaceCamera,
                lensFacing,
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            )
        } else {
            false
        }
    }
    // This lambda and hasBackFlash fetch the camera service again on every call. Each is called
    // only once, inside the InitCamera event.
    val hasFrontFlash = {
        hasFlashCameraWithLensFacing(
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager,
            CameraCharacteristics.LENS_FACING_FRONT
        )
    }
    val hasBackFlash = {
        hasFlashCameraWithLensFacing(
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager,
            CameraCharacteristics.LENS_FACING_BACK
        )
    }

    // showSnackbar suspends until the snackbar goes away, so it is launched in the composition
    // scope instead of blocking the caller. SnackbarHostState shows one message at a time, so
    // several calls queue up.
    val showError: (Int) -> Unit = { messageRes ->
        scope.launch {
            snackbarHostState.showSnackbar(context.getString(messageRes))
        }
    }

    // Only RESULT_OK is handled, so a cancelled picker leaves every flag unchanged. In multiple
    // mode, both the single data URI and every clipData item are gathered, because providers may
    // return a selection in either place.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (multiplePhotosEnabled) {
                // Duplicates are skipped with a linear `in` check. For example, data = A and
                // clipData = [A, B] yields [A, B], not [A, A, B].
                val uris = ArrayList<Uri>()
                intent?.data?.let { uris.add(it) }
                intent?.clipData?.let { clipData ->
                    for (index in 0 until clipData.itemCount) {
                        clipData.getItemAt(index).uri.let { if (it !in uris) uris.add(it) }
                    }
                }
                // At most 10 photos per session, counting the ones already taken
                val remaining = 10 - ItemResponseFileTracker.size
                val selectedUris = uris.take(remaining)
                // The selection is empty only when no URI came back or remaining is 0. For
                // example, a tracker size of 10 gives remaining = 0, take(0) returns nothing, and
                // the limit error is shown without sending anything to the view model.
                if (selectedUris.isEmpty()) {
                    showError(R.string.error_photo_limit_reached)
                    return@rememberLauncherForActivityResult
                }
                // Over the limit, the user is told and processing still goes ahead with the
                // trimmed list. For example, a tracker size of 7 gives remaining 3, so picking 5
                // sends the first 3 and the snackbar is formatted with 3.
                if (uris.size > remaining) {
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            context.getString(R.string.photos_limit_exceeded, remaining)
                        )
                    }
                }
                viewModel.onEvent(
                    CameraAction.ProcessGalleryUrisAndRecognize(checklistResponseId, itemId, itemResponseId, selectedUris)
                )
                // Set after the event is sent. It is cleared by the next effect or error from the
                // view model, or by an AnalyzingImage effect with analyzing false.
                isProcessing = true
            } else {
                // Single mode reads only data, so a provider that answers only through clipData
                // makes this pick do nothing.
                val uri = intent?.data
                if (uri != null) {
                    viewModel.onEvent(
                        CameraAction.TakePhotoUri(checklistResponseId, itemId, itemResponseId, uri)
                    )
                    isProcessing = true
                }
            }
        }
    }

    // A picked document is checked by FileValidator before anything is sent. TooLarge and
    // InvalidType only show a snackbar and leave processing off; only Valid sends the URI and
    // starts the processing overlay.
    val documentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                when (FileValidator(context.contentResolver).validate(uri)) {
                    is FileValidator.ValidationResult.TooLarge -> {
                        showError(R.string.error_file_too_large)
                    }
                    is FileValidator.ValidationResult.InvalidType -> {
                        showError(R.string.error_invalid_file_type)
                    }
                    is FileValidator.ValidationResult.Valid -> {
                        viewModel.onEvent(
                            CameraAction.TakePhotoUri(checklistResponseId, itemId, itemResponseId, uri)
                        )
                        isProcessing = true
                    }
                }
            }
        }
    }

    // Anything other than the default back selector, including a custom one, switches to the
    // default back camera. So the first switch from any unusual state always lands on the back
    // camera.
    val switchCamera = {
        // The view model switches the lens on Confirm and steps the flash mode on Dismiss.
        viewModel.onEvent(CameraAction.Confirm)
        cameraController.cameraSelector =
            if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
    }

    // The limit is checked only in multiple mode; single mode never refuses a capture here.
    // isTakingPhoto drives the loading overlay and is cleared by the capture callback, or by any
    // effect from the view model.
    val takePhoto = {
        if (multiplePhotosEnabled && !viewModel.canAddMorePictures()) {
            showError(R.string.error_photo_limit_reached)
        } else {
            isTakingPhoto = true
            takePicture { isTakingPhoto = false }
        }
    }

    val toggleFlash = {
        viewModel.onEvent(CameraAction.Dismiss)
    }

    val openGallery = {
        if (multiplePhotosEnabled && !viewModel.canAddMorePictures()) {
            showError(R.string.error_photo_limit_reached)
        } else {
            val uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Video.Media.INTERNAL_CONTENT_URI
            }
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(uri, "image/*")
            intent.action = Intent.ACTION_GET_CONTENT
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.extras
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplePhotosEnabled)
            intent.putExtra("return-data", true)
            galleryLauncher.launch(intent)
        }
    }

    // Back navigation reports RESULT_CANCELED but still sends the three ids, so the caller can
    // tell which item was closed. Unlike discardImages, it deletes nothing.
    val closeWithResult = {
        val intent = Intent()
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_ID, itemId)
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId)
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_RESPONSE_ID, itemResponseId)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    // Only opens the confirmation dialog; deletion happens in discardImages after the user
    // confirms.
    val requestDiscard = {
        showDiscardDialog = true
    }

    val onCaptionChange: (String) -> Unit = { caption ->
        viewModel.onEvent(CameraAction.UpdateCaption(caption))
    }

    // Deletes the item's files and sets a cancelled result with the ids, but does not call finish,
    // so the screen stays open. The recognition-failed branch below also calls it automatically.
    val discardImages = {
        viewModel.onEvent(CameraAction.DeleteFile(itemResponseId, checklistResponseId))
        val intent = Intent()
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_ID, itemId)
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId)
        intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_RESPONSE_ID, itemResponseId)
        setResult(Activity.RESULT_CANCELED, intent)
        showDiscardDialog = false
    }

    // Only sends the event. This screen learns of the outcome solely through the effects and
    // errors collectors below.
    val confirmImages = {
        viewModel.onEvent(CameraAction.ConfirmMultiplePhotos(itemId, itemResponseId, checklistResponseId))
    }

    val openFiles = {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, FileValidator.supportedMimeTypes.toTypedArray())
        documentLauncher.launch(intent)
    }

    // Permissions are only checked here, never requested. A denial just raises PermissionDialog,
    // whose finish action closes the screen. On API 33 and above the storage check uses
    // READ_MEDIA_IMAGES; below that it uses READ_EXTERNAL_STORAGE.
    LaunchedEffect(Unit) {
        isCameraPermissionDenied = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        isStoragePermissionDenied = ContextCompat.checkSelfPermission(
            context,
            storagePermission
        ) == PackageManager.PERMISSION_DENIED
    }

    // Reports, in this order, whether a front camera exists, whether a front camera has a flash,
    // and whether a back camera has a flash. Back-camera presence itself is not reported.
    LaunchedEffect(Unit) {
        viewModel.onEvent(
            CameraAction.InitCamera(
                hasCamera(PackageManager.FEATURE_CAMERA_FRONT, CameraCharacteristics.LENS_FACING_FRONT),
                hasFrontFlash(),
                hasBackFlash()
            )
        )
    }

    LaunchedEffect(Unit) {
        // Every result, including ones handled by `else`, clears both busy flags first, so the
        // processing and loading dialogs never outlive a finished recognition; only an analysis
        // that starts sets processing again.
        viewModel.effects.collectLatest { result ->
            isProcessing = false
            isTakingPhoto = false
            // An ImageResult ends the screen with RESULT_OK. AnalyzingImage mirrors the view
            // model's analysing state into the processing overlay, and ShowSnackBar shows its
            // string resource.
            when (result) {
                is CameraEvent.ImageResult -> {
                    // The result intent carries the three ids, the position, and the AI answer id,
                    // value, text and feedback from the event, so the caller can update that item.
                    // finish then follows straight after setResult.
                    val intent = Intent()
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_ID, itemId)
                    intent.putExtra(
                        ImageRecognitionCameraComposeActivity.EXTRA_CHECKLIST_RESPONSE_ID,
                        checklistResponseId
                    )
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_ITEM_RESPONSE_ID, itemResponseId)
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_POSITION, position)
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_AI_ANSWER_ID, result.id)
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_AI_ANSWER_VALUE, result.result)
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_AI_ANSWER_TEXT_VALUE, result.resultText)
                    intent.putExtra(ImageRecognitionCameraComposeActivity.EXTRA_AI_FEEDBACK, result.aiFeedback)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                is CameraEvent.AnalyzingImage -> isProcessing = result.analyzing
                // A closed camera shows the gallery again, with the files as they are now.
                is CameraEvent.CloseCamera -> viewModel.onEvent(CameraAction.LoadChecklistItemsFilesList(checklistResponseId))
                is CameraEvent.ShowSnackBar -> showError(result.res)
                else -> Unit
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.errors.collectLatest { dialog ->
            isProcessing = false
            // Each error type maps to one outcome. Api, sync and storage errors open the
            // recognition-failed dialog, which also discards the images. Upload and dependent-item
            // errors show their message. Network failures open the connection dialog. Size and
            // empty-file errors only show a snackbar and keep the screen. Anything else offers a
            // retry.
            when (dialog) {
                is ApiErrorException, is SyncErrorException, is StorageErrorException -> showRecognitionFailedDialog = true
                is UploadErrorException, is DependentItemException -> {
                    errorMessage = dialog.message.orEmpty()
                    showErrorDialog = true
                }
                is ConnectException, is UnknownHostException -> showConnectionErrorDialog = true
                is FileTooLargeException -> showError(R.string.imagem_arquivo_muito_grande_limite_de_10mb)
                is EmptyFileException -> showError(R.string.o_arquivo_esta_vazio)
                else -> showRetryDialog = true
            }
        }
    }

    // Keyed on all four values, so the effect runs again if any of them changes. Only
    // itemResponseId, itemId and position are tested against 0; checklistResponseId is passed on
    // as it is.
    LaunchedEffect(checklistResponseId, itemId, itemResponseId, position) {
        if (itemResponseId != 0 && itemId != 0 && position != 0) {
            viewModel.onEvent(CameraAction.LoadImage(itemResponseId))
            viewModel.onEvent(CameraAction.LoadChecklistItemsFilesList(checklistResponseId))
        }
    }

    // isCameraReady is the inverse of isProcessing, so the bottom bar shows loading during
    // recognition. The camera button sends Reset instead of opening a capture directly, leaving
    // the view model to switch the camera type.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = MaterialTheme.colorScheme.background
        ) { innerPadding ->
            ImageRecognitionGalleryScreen(
                uiState = uiState,
                canUseGallery = canUseGallery,
                isChecklistCompleted = isChecklistCompleted,
                isCameraReady = !isProcessing,
                onGalleryClick = openGallery,
                onFilesClick = openFiles,
                onCameraClick = { viewModel.onEvent(CameraAction.Reset) },
                cameraController = cameraController,
                onSwitchCamera = switchCamera,
                onTakePhoto = takePhoto,
                onToggleFlash = toggleFlash,
                onBack = closeWithResult,
                onDiscard = requestDiscard,
                onCaptionChange = onCaptionChange,
                paddingValues = innerPadding,
                photoCount = uiState.pendingPhotosCount,
                onConfirm = confirmImages,
            )
        }
    }

    when {
        // Only the first true branch of this `when` is shown, so the order sets priority:
        // permission dialogs come before loading and processing indicators.
        isStoragePermissionDenied -> PermissionDialog(
            onFinish = { finish() },
            onDismiss = { isStoragePermissionDenied = false },
            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
            message = R.string.files_permission_message
        )
        // Reached only when the storage dialog is not showing. Dismissing the storage dialog can
        // therefore reveal this one on the next composition.
        isCameraPermissionDenied -> PermissionDialog(
            onFinish = { finish() },
            onDismiss = { isCameraPermissionDenied = false }
        )
        // Placed above the discard dialog, so while a capture is running the loading overlay hides
        // a pending discard confirmation.
        isTakingPhoto -> OverlayLoading()
        // Placed above isProcessing, so this confirmation can show even while recognition is
        // running, and the processing overlay is hidden until it closes.
        showDiscardDialog -> DiscardImagesDialog(
            onConfirm = discardImages,
            onDismiss = { showDiscardDialog = false }
        )
        isProcessing -> OverlayLoading()
        // The following dialogs discard the current images as soon as they are shown, once per
        // showing
        showRecognitionFailedDialog -> {
            // Because discardImages sets a cancelled result without finishing, dismissing this
            // dialog only hides it, and the user stays on the screen with the images already
            // deleted.
            LaunchedEffect(Unit) { discardImages() }
            RecognitionFailedDialog(onDismiss = { showRecognitionFailedDialog = false })
        }
        // Cancel clears the item's chosen option and finishes without setting a result here. Retry
        // sends the image back for AI validation, and the processing overlay returns only if the
        // view model emits AnalyzingImage.
        showRetryDialog -> RetryRecognitionDialog(
            onCancel = {
                showRetryDialog = false
                viewModel.onEvent(CameraAction.ClearItemResponseOption(itemResponseId))
                finish()
            },
            onRetry = {
                showRetryDialog = false
                viewModel.onEvent(CameraAction.ResendImageToValidateByAI(itemId, itemResponseId, checklistResponseId))
            }
        )
        // On dismiss it deletes the files and finishes with RESULT_CANCELED and an empty intent,
        // so unlike closeWithResult, no ids reach the caller.
        showErrorDialog -> ErrorMessageDialog(
            message = errorMessage,
            onDismiss = {
                showErrorDialog = false
                viewModel.onEvent(CameraAction.DeleteFile(itemResponseId, checklistResponseId))
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
        )
        // Same exit as the error dialog: the files are deleted and the screen finishes with an
        // empty cancelled result.
        showConnectionErrorDialog -> ConnectionErrorDialog(
            onDismiss = {
                showConnectionErrorDialog = false
                viewModel.onEvent(CameraAction.DeleteFile(itemResponseId, checklistResponseId))
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
        )
    }
}

/**
 * Stateless renderer apart from the list-mode toggle. CameraIdle shows the gallery with the bottom
 * bar, CameraEditImage shows the editor, and every other camera type shows the live camera
 * preview.
 */
@Composable
private fun ImageRecognitionGalleryScreen(
    modifier: Modifier = Modifier,
    uiState: ImageRecognitionCameraUiState,
    canUseGallery: Boolean = true,
    isChecklistCompleted: Boolean = false,
    isCameraReady: Boolean = true,
    backgroundColor: Color = Color.Black,
    onGalleryClick: () -> Unit = {},
    onFilesClick: () -> Unit = {},
    onCameraClick: () -> Unit = {},
    cameraController: LifecycleCameraController,
    onSwitchCamera: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    onToggleFlash: () -> Unit = {},
    onBack: () -> Unit = {},
    onDiscard: () -> Unit = {},
    onCaptionChange: (String) -> Unit = {},
    onImageRemove: (MediaFileUiModel) -> Unit = {},
    onImageClick: (MediaFileUiModel) -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(0.dp),
    photoCount: Int = 0,
    onConfirm: () -> Unit = {},
) {
    // Remembered above the when, so the choice survives switches between camera types while this
    // composable stays composed. false means grid, because useGrid is its inverse.
    var isListMode by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        when (uiState.cameraType) {
            CameraType.CameraIdle -> {
                ReusableScaffold(
                    backgroundColor = backgroundColor,
                    onBack = onBack,
                    isListMode = isListMode,
                    onToggleListMode = { isListMode = !isListMode }
                ) { innerPadding ->
                    if (uiState.mediaList.isEmpty()) {
                        NoAttachedMediaBox(
                            modifier = modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                        )
                    } else {
                        // filterIsInstance keeps only MediaFileUiModel entries, so other kinds of
                        // entries in mediaList are not drawn. The list is still considered
                        // non-empty if it holds only such entries.
                        ImageRecognitionMediasList(
                            modifier = modifier
                                .fillMaxSize()
                                .padding(innerPadding),
                            useGrid = !isListMode,
                            medias = uiState.mediaList.filterIsInstance<MediaFileUiModel>(),
                            onMediaClick = { onImageClick(it) },
                            onMediaLongClick = { onImageRemove(it) }
                        )
                    }
                }
            }
            CameraType.CameraEditImage -> {
                ImageRecognitionEditImageScreen(
                    isLocked = isChecklistCompleted,
                    cameraType = uiState.cameraType,
                    properties = uiState.properties,
                    onBackClick = onBack,
                    onDeleteClick = onDiscard,
                    onCaptionChange = onCaptionChange,
                    captionText = uiState.imageCaption
                )
            }
            else -> {
                // The pending count comes from uiState through the caller, and tapping it sends
                // the confirm-multiple-photos event.
                ImageRecognitionCameraScreen(
                    controller = cameraController,
                    uiState = uiState,
                    onSwitchCamera = onSwitchCamera,
                    onTakePictureClick = onTakePhoto,
                    onFlashClick = onToggleFlash,
                    pendingPhotosCount = photoCount,
                    onPendingPhotosClick = onConfirm
                )
            }
        }
        // The bottom bar appears only in the idle gallery. The files button is always shown; the
        // gallery button is shown only when canUseGallery is true.
        if (uiState.cameraType == CameraType.CameraIdle) {
            CameraBottomBar(
                isLoading = !isCameraReady,
                backgroundColor = backgroundColor,
                onGalleryClick = onGalleryClick,
                onFilesClick = onFilesClick,
                onCameraClick = onCameraClick,
                showGalleryButton = canUseGallery,
                showFilesButton = true
            )
        }
    }
}

/**
 * The action icon shows the mode a tap switches to: list mode shows the grid icon, and grid mode
 * shows the list icon. backgroundColor colours only the top bar; the scaffold container is always
 * black.
 */
@Composable
private fun ReusableScaffold(
    backgroundColor: Color,
    onBack: () -> Unit,
    isListMode: Boolean,
    onToggleListMode: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarBackAndActions(
                containerColor = backgroundColor,
                title = stringResource(R.string.gallery_title),
                backIcon = TopBarActionIcon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    onClick = { onBack() },
                    testTag = "Back_TopBarActionIcon"
                ),
                actionIcons = listOf(TopBarActionIcon(
                    imageVector = if (isListMode) {
                        ImageVector.vectorResource(R.drawable.ic_grid)
                    } else {
                        ImageVector.vectorResource(R.drawable.ic_list)
                    },
                    onClick = { onToggleListMode() },
                    testTag = "List_TopBarActionIcon"
                ))
            )
        },
        containerColor = Color.Black,
        content = content
    )
}

/**
 * Returns true only when the device declares the feature and at least one camera id reports the
 * requested facing. A CameraAccessException is printed and treated as false; other exceptions
 * propagate to the caller.
 */
private fun hasCameraWithLensFacing(
    packageManager: PackageManager,
    featureFaceCamera: String,
    lensFacing: Int,
    cameraManager: CameraManager
): Boolean {
    return if (packageManager.hasSystemFeature(featureFaceCamera)) {
        try {
            cameraManager.cameraIdList.any { cameraId ->
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                facing == lensFacing // Verifica se a câmera possui o LensFacing desejado
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            false
        }
    } else {
        false
    }
}

/**
 * A single camera must match both the facing and flash support. For example, a back camera with
 * flash plus a front camera without flash gives false for LENS_FACING_FRONT. A null
 * FLASH_INFO_AVAILABLE counts as no flash, because of the comparison with true.
 */
private fun hasFlashCameraWithLensFacing(
    cameraManager: CameraManager,
    lensFacing: Int
): Boolean {
    return try {
        cameraManager.cameraIdList.any { cameraId ->
            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

            val hasCorrectFacing =
                cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing
            val hasFlashSupport =
                cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true

            hasCorrectFacing && hasFlashSupport
        }
    } catch (e: CameraAccessException) {
        e.printStackTrace()
        false
    }
}
