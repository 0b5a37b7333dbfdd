package viewmodel

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.model.CameraProperties
import app.checklist.answers.FlashStateProvider
import camera.CameraState
import camera.FlashMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * State of the single-picture camera screen: which lens is in use with which flash mode, and the
 * path of the captured picture once it is written.
 */
class CameraViewModel(
    private val cameraFlashManager: FlashStateProvider
) : ViewModel() {

    private var frontCameraAvailable = false
    private var backFlashAvailable = false
    private var frontFlashAvailable = false
    private var isBackCamera = true

    private val cameraPropertiesFlow = MutableStateFlow(
        CameraProperties(canSwitch = false, flashMode = cameraFlashManager.currentFlashState)
    )
    val cameraProperties: StateFlow<CameraProperties> get() = cameraPropertiesFlow.asStateFlow()

    private val uiStateFlow = MutableStateFlow(computeState())
    val uiState: StateFlow<CameraState> get() = uiStateFlow.asStateFlow()

    /**
     * Empty until a picture is written; a reset publishes an empty path again.
     */
    private val capturedPathFlow = MutableStateFlow("")
    val capturedPath: StateFlow<String> get() = capturedPathFlow.asStateFlow()

    fun setFrontCameraAvailable(available: Boolean) {
        frontCameraAvailable = available
        refresh()
    }

    fun setBackFlashAvailable(available: Boolean) {
        backFlashAvailable = available
        refresh()
    }

    fun setFrontFlashAvailable(available: Boolean) {
        frontFlashAvailable = available
        refresh()
    }

    /**
     * Called when the screen switches between the back and the front camera; the flash mode shown
     * is the flash manager's next one, or none when the new lens has no flash.
     */
    fun toggleFlash() {
        isBackCamera = !isBackCamera
        val hasFlash = if (isBackCamera) backFlashAvailable else frontFlashAvailable
        val flashMode = if (hasFlash) cameraFlashManager.getNextFlashState() else FlashMode.NONE
        cameraPropertiesFlow.value = cameraPropertiesFlow.value.copy(flashMode = flashMode)
        uiStateFlow.value = computeState()
    }

    /**
     * Writes the captured frame, turned upright, as a JPEG into [file] and then publishes its
     * path.
     */
    fun saveCapturedImage(image: ImageProxy, file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val matrix = Matrix()
                matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
                val bitmap = Bitmap.createBitmap(image.toBitmap(), 0, 0, image.width, image.height, matrix, true)
                FileOutputStream(file.absolutePath).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
                capturedPathFlow.value = file.absolutePath
            } catch (e: Exception) {
                // The picture could not be written; no path is published.
            } finally {
                image.close()
            }
        }
    }

    fun resetCapture() {
        capturedPathFlow.value = ""
    }

    private fun refresh() {
        cameraPropertiesFlow.value = cameraPropertiesFlow.value.copy(canSwitch = frontCameraAvailable)
        uiStateFlow.value = computeState()
    }

    private fun computeState(): CameraState {
        val properties = cameraPropertiesFlow.value
        return if (isBackCamera) {
            when (properties.flashMode) {
                FlashMode.OFF -> CameraState.CameraBackFlashOffState(properties)
                FlashMode.ON -> CameraState.CameraBackFlashOnState(properties)
                FlashMode.NONE -> CameraState.CameraBackState(properties)
            }
        } else {
            when (properties.flashMode) {
                FlashMode.OFF -> CameraState.CameraFrontFlashOffState(properties)
                FlashMode.ON -> CameraState.CameraFrontFlashOnState(properties)
                FlashMode.NONE -> CameraState.CameraFrontState(properties)
            }
        }
    }
}
