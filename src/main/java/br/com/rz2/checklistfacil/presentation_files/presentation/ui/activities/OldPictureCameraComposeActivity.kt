/*
 * Runs a full-screen Compose camera that captures one photo and returns the saved file path to the
 * activity that launched it. Before any UI is composed, onCreate probes the Camera2 service for a
 * front lens and for flash on each lens, and passes the results to CameraViewModel. The composed
 * screen owns a LifecycleCameraController limited to image capture, and a capture hands the frame
 * to the view model to be saved in the cache directory. Any non-blank path emitted through
 * capturedPath ends the activity with RESULT_OK. A camera-permission dialog or a loading overlay
 * is drawn above the camera screen depending on state.
 */
package br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.camera.ui.CameraScreen
import app.dialogs.OverlayLoading
import permission.PermissionDialog
import viewmodel.CameraViewModel
import app.ui.theme.ChecklistFacilTheme
import camera.CameraState
import java.io.File

class OldPictureCameraComposeActivity : ChecklistBaseActivity() {

    companion object {
        private const val REQUEST_CODE = 112
        private const val EXTRA_SESSION_TYPE: String = "extra_session_type"
        private const val EXTRA_CAPTURED_PATH = "captured_file_path"

        fun getRequestCode() = REQUEST_CODE

        fun getExtraSessionType(): String {
            return EXTRA_SESSION_TYPE
        }

        /**
         * Starts this screen for a result under REQUEST_CODE, and also stores that same integer as
         * the session-type extra, so callers match onActivityResult against getRequestCode().
         */
        fun start(
            activity: Activity
        ) {
            Intent(activity, OldPictureCameraComposeActivity::class.java).run {
                putExtra(getExtraSessionType(), REQUEST_CODE)
                activity.startActivityForResult(this, getRequestCode())
            }
        }
    }


    private val viewModel: CameraViewModel by viewModels()

    /**
     * Scans every camera ID and returns true at the first camera whose LENS_FACING equals
     * lensFacing and whose FLASH_INFO_AVAILABLE is true, so a null flash entry counts as no flash.
     * It returns false when no camera matches, including when the ID list is empty, or when the
     * service throws CameraAccessException. return@with leaves the with block, whose value is the
     * function's result.
     */
    private fun hasFlashCamera(lensFacing: Int) = with(getSystemService(CAMERA_SERVICE) as CameraManager) {
        try {
            val cameras = this.cameraIdList
            for (cameraId in cameras) {
                val characteristics = this.getCameraCharacteristics(cameraId)
                val cameraDirection = characteristics.get(CameraCharacteristics.LENS_FACING)
                val hasFlashFeature =  characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (cameraDirection != null && cameraDirection == lensFacing && hasFlashFeature == true) {
                    return@with true
                }
            }
            return@with false
        }
        catch (e: CameraAccessException) {
            e.printStackTrace()
            return@with false
        }
    }

    /**
     * Back states query the back lens and front states query the front lens, whatever flash mode
     * the state names. The when is used as a value, so it has to cover every variant, and a new
     * CameraState subtype needs a branch here.
     */
    private fun hasFlashForUiState(uiState: CameraState) : Boolean {
        return when (uiState) {
            is CameraState.CameraBackState -> hasBackFlashCamera()
            is CameraState.CameraBackFlashAutoState -> hasBackFlashCamera()
            is CameraState.CameraBackFlashOffState -> hasBackFlashCamera()
            is CameraState.CameraBackFlashOnState -> hasBackFlashCamera()
            is CameraState.CameraFrontState -> hasFrontFlashCamera()
            is CameraState.CameraFrontFlashAutoState -> hasFrontFlashCamera()
            is CameraState.CameraFrontFlashOffState -> hasFrontFlashCamera()
            is CameraState.CameraFrontFlashOnState -> hasFrontFlashCamera()
        }
    }

    private fun hasFrontFlashCamera() = hasFlashCamera(CameraCharacteristics.LENS_FACING_FRONT)

    /**
     * A blank path is ignored and the activity stays open. Otherwise the path is added to the
     * launching intent under EXTRA_CAPTURED_PATH, and that same intent, which still carries its
     * session-type extra, becomes the RESULT_OK data.
     */
    private fun finishWithPath(path: String) {
        if (path.isNotBlank()) {
            val bundle = Bundle()
            bundle.putString(EXTRA_CAPTURED_PATH, path)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Captures one frame into memory, with callbacks on the main thread. On success the ImageProxy
     * and a cache file always named temp.jpg go to the view model, so each capture targets the
     * same file. onNegative runs only on error, so a successful capture leaves the caller's
     * loading flag set.
     */
    private fun takePicture(controller: LifecycleCameraController, onNegative: () -> Unit) {
        return controller.takePicture(
            ContextCompat.getMainExecutor(applicationContext),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    val file = File(cacheDir, "temp.jpg")
                    viewModel.saveCapturedImage(image, file)
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    onNegative()
                }
            }
        )
    }


    /**
     * True only when the device declares the front-camera feature and Camera2 also lists a lens
     * facing front.
     */
    fun hasFrontCamera() =
        hasCameraWithFeature(featureFaceCamera = PackageManager.FEATURE_CAMERA_FRONT, lensFacing = CameraCharacteristics.LENS_FACING_FRONT)

    fun hasBackFlashCamera() = hasFlashCamera(CameraCharacteristics.LENS_FACING_BACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These capability flags are pushed to the view model once per onCreate, before
        // setContent, so they are set before the first composition.
        viewModel.setFrontCameraAvailable(hasFrontCamera())
        viewModel.setBackFlashAvailable(hasBackFlashCamera())
        viewModel.setFrontFlashAvailable(hasFrontFlashCamera())

        setContent {
            ChecklistFacilTheme {

                val showPermissionDialog = remember { mutableStateOf(false) }
                val isTakingPicture = remember { mutableStateOf(false) }

                // Reassigned on every recomposition from the current permission status, so the
                // flag follows the live grant state and not only the dialog's callback.
                showPermissionDialog.value =
                    ContextCompat.checkSelfPermission(this@OldPictureCameraComposeActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED

                // remember keeps a single controller across recompositions. Only image capture is
                // enabled as a use case.
                val controller = remember {
                    LifecycleCameraController(applicationContext).apply {
                        setEnabledUseCases(
                            CameraController.IMAGE_CAPTURE
                        )
                    }
                }

                val uiState by viewModel.uiState.collectAsState()
                viewModel.cameraProperties.collectAsState()

                // Switches lens from the default back camera to the default front one, and from
                // any other selector to back. It calls viewModel.toggleFlash in both branches
                // before assigning the new selector, and it is passed to CameraScreen as
                // onSwitchCamera.
                val onToggleFlash: () -> Unit = {
                    val cameraSelector = controller.cameraSelector
                    val newSelector =
                        if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                            viewModel.toggleFlash()
                            CameraSelector.DEFAULT_FRONT_CAMERA
                        } else {viewModel.toggleFlash()
                            CameraSelector.DEFAULT_BACK_CAMERA
                        }
                    controller.cameraSelector = newSelector
                }

                // The loading flag is set before the asynchronous capture starts, and only the
                // error path clears it.
                val onTakePicture: () -> Unit = {
                    isTakingPicture.value = true
                    takePicture(controller = controller) {
                        isTakingPicture.value = false
                    }
                }

                val onRetry: () -> Unit = {
                    viewModel.resetCapture()
                }

                val hasFlashForState: (CameraState) -> Boolean = { state ->
                    hasFlashForUiState(state)
                }

                // Because the key is constant, one collector starts with the first composition and
                // runs until the composition leaves. Each emitted path goes to finishWithPath,
                // which skips blank ones.
                LaunchedEffect(key1 = true) {
                    viewModel.capturedPath.collect { path ->
                        finishWithPath(path)
                    }
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Flash visibility comes from the two hardware checks. The front-lens result
                    // is passed as showFlashWhenInactive and the back-lens result as
                    // showFlashWhenActive.
                    CameraScreen(
                        controller = controller,
                        cameraState = uiState,
                        onSwitchCamera = onToggleFlash,
                        onCapture = onTakePicture,
                        showFlashWhenInactive = hasFrontFlashCamera(),
                        showFlashWhenActive = hasBackFlashCamera()
                    )
                }

                // The permission dialog takes priority, and the loading overlay is drawn only
                // while no dialog is shown. Leaving through onFinish closes the activity without
                // setting a result.
                if (showPermissionDialog.value) {
                    PermissionDialog(onFinish = { finish() }) {
                        showPermissionDialog.value = false
                    }
                } else if (isTakingPicture.value) {
                    OverlayLoading()
                }
            }
        }
    }

    /**
     * Checks the PackageManager feature first and only then asks Camera2 for a lens with the given
     * facing. A missing feature, no matching lens or a CameraAccessException all give false.
     */
    fun hasCameraWithFeature(featureFaceCamera: String, lensFacing: Int): Boolean {
        packageManager?.let { packageManager ->
            if (packageManager.hasSystemFeature(featureFaceCamera)) {
                val camMan = (getSystemService(CAMERA_SERVICE) as CameraManager)
                try {
                    camMan.let {
                        val cameraIdList: Array<out String> = it.cameraIdList
                        for (cameraId in cameraIdList) {
                            val characteristics: CameraCharacteristics = it.getCameraCharacteristics(cameraId)
                            val cameraDirection = characteristics.get(CameraCharacteristics.LENS_FACING)
                            if (cameraDirection != null && cameraDirection == lensFacing) {
                                return true
                            }
                        }
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }
}
