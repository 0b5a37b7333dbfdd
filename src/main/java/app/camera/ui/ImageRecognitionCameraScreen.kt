/*
 * Turns the camera UI state into a full-screen camera view: the preview, flash and switch icons, a
 * take-picture button and, when photos are pending, a bar that reports them.
 * ImageRecognitionCameraScreen reads the state into plain values and passes them to
 * ImageRecognitionCameraContent, which stacks the layers. CameraPreview binds the shared
 * LifecycleCameraController each time it composes. The camera type is read in two ways: one
 * mapping picks the flash mode for the icons, and classifyFlashMode picks whether the torch is
 * lit.
 */
package app.camera.ui

import android.content.Context
import android.content.res.Configuration
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import br.com.rz2.checklistfacil.R
import camera.FlashMode
import camera.ImageRecognitionCameraUiState
import camera.ImageRecognitionCameraUiState.CameraType
import camera.isBackCamera

/**
 * Hosts a PreviewView fed by the given controller and sets the torch from the camera type.
 */
@Composable
private fun CameraPreview(
    controller: LifecycleCameraController,
    modifier: Modifier = Modifier,
    cameraType: CameraType
) {
    // For example, CameraBackFlashOn makes classifyFlashMode return 1, so enabled is true and the
    // torch turns on.
    val mode = classifyFlashMode(cameraType)
    // Flash-auto and flash-on types give true, every other type gives false, so plain and
    // flash-off cameras pass false on to the torch.
    val enabled = when (mode) {
        0, 1 -> true
        else -> false
    }

    // Binding to the composition's lifecycle owner makes the camera start and stop with that
    // owner.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The use cases and capture mode bracket the lifecycle binding, so keep this order when
    // changing either call.
    controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
    controller.bindToLifecycle(lifecycleOwner)
    // CameraX's minimize-latency mode trades some image quality for a shorter capture delay.
    controller.imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
    // The torch is set here and again in update below, so the flag is passed both on every
    // recomposition and whenever the view is updated.
    controller.enableTorch(enabled)

    // The factory runs once to create the PreviewView. The update block runs after that and again
    // when the values it reads change, so the view's settings and controller are applied again
    // there.
    AndroidView(
        factory = { context: Context ->
            PreviewView(context)
        },
        modifier = modifier,
        update = { previewView ->
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
            previewView.setScaleType(PreviewView.ScaleType.FIT_CENTER)
            controller.enableTorch(enabled)
            previewView.setController(controller)
        }
    )
}

/**
 * Box draws later children on top of earlier ones, so the preview sits under the icons, the button
 * and the pending bar.
 */
@Composable
private fun ImageRecognitionCameraContent(
    modifier: Modifier = Modifier,
    cameraType: ImageRecognitionCameraUiState.CameraType,
    isLandscape: Boolean,
    controller: LifecycleCameraController,
    hasFrontFlash: Boolean = false,
    hasBackFlash: Boolean = true,
    flashMode: FlashMode = FlashMode.ON,
    onSwitchCamera: () -> Unit = {},
    canSwitch: Boolean = true,
    onFlashClick: () -> Unit = {},
    onTakePictureClick: () -> Unit = {},
    pendingPhotosCount: Int = 0,
    onPendingPhotosClick: () -> Unit = {}
) {
    val isBackCamera = cameraType.isBackCamera()
    // The flash flag is taken from the lens in use. For example, a front camera with hasFrontFlash
    // false hides the flash icon even when hasBackFlash is true.
    val flashAvailable = if (isBackCamera) hasBackFlash else hasFrontFlash

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CameraPreview(
            modifier = Modifier.fillMaxSize(),
            controller = controller,
            cameraType = cameraType,
        )

        // Both icon layouts get the same arguments; only their placement depends on orientation.
        if (isLandscape) {
            CameraIconsLandscape(
                showFlash = flashAvailable,
                flashMode = flashMode,
                canSwitch = canSwitch,
                onFlashClick = onFlashClick,
                onSwitchCamera = onSwitchCamera
            )
        } else {
            CameraIcons(
                showFlash = flashAvailable,
                flashMode = flashMode,
                canSwitch = canSwitch,
                onFlashClick = onFlashClick,
                onSwitchCamera = onSwitchCamera
            )
        }

        // TakePictureButton receives this value as its orientation: 2 in landscape, 1 otherwise.
        val variant = if (isLandscape)
            2
        else
            1

        TakePictureButton(
            orientation = variant,
            onClick = onTakePictureClick
        )

        // A count of zero or less shows no bar at all.
        if (pendingPhotosCount > 0) {
            PendingPhotosBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                count = pendingPhotosCount,
                onClick = onPendingPhotosClick
            )
        }
    }
}


/**
 * Public entry point: derives switch, flash and orientation values from uiState and forwards the
 * callbacks unchanged.
 */
@Composable
fun ImageRecognitionCameraScreen(
    modifier: Modifier = Modifier,
    controller: LifecycleCameraController,
    uiState: ImageRecognitionCameraUiState,
    onFlashClick: () -> Unit = {},
    onTakePictureClick: () -> Unit = {},
    onSwitchCamera: () -> Unit = {},
    pendingPhotosCount: Int = 0,
    onPendingPhotosClick: () -> Unit = {}
) {
    // This holds the current Configuration, not a Context. Reading it makes the screen recompose
    // on configuration changes such as rotation, which refreshes isLandscape.
    val context = LocalConfiguration.current

    val cameraType = uiState.cameraType


    // When properties is null, switching is disabled and both flash flags below become false,
    // which hides the flash icon.
    val canSwitch = uiState.properties?.canSwitch ?: false

    // This mapping drives the icon state and gives the auto types NONE. The torch does not use it:
    // CameraBackFlashAuto shows NONE here, yet classifyFlashMode lights the torch for it.
    val flashMode = when (cameraType) {
        ImageRecognitionCameraUiState.CameraType.CameraBack,
        ImageRecognitionCameraUiState.CameraType.CameraFront,
        ImageRecognitionCameraUiState.CameraType.CameraBackFlashAuto,
        ImageRecognitionCameraUiState.CameraType.CameraFrontFlashAuto -> {
            FlashMode.NONE
        }
        ImageRecognitionCameraUiState.CameraType.CameraBackFlashOff,
        ImageRecognitionCameraUiState.CameraType.CameraFrontFlashOff  -> {
            FlashMode.OFF
        }
        ImageRecognitionCameraUiState.CameraType.CameraBackFlashOn,
        ImageRecognitionCameraUiState.CameraType.CameraFrontFlashOn -> {
            FlashMode.ON
        }
        else -> FlashMode.NONE
    }

    // Any orientation other than landscape, including undefined, gets the portrait layout.
    val isLandscape = context.orientation == Configuration.ORIENTATION_LANDSCAPE

    val hasBackFlash = uiState.properties?.hasBackFlash ?: false
    val hasFrontFlash = uiState.properties?.hasFrontFlash ?: false

    ImageRecognitionCameraContent(
        modifier = modifier,
        cameraType = cameraType,
        isLandscape = isLandscape,
        controller = controller,
        hasFrontFlash = hasFrontFlash,
        hasBackFlash = hasBackFlash,
        flashMode = flashMode,
        onSwitchCamera = onSwitchCamera,
        canSwitch = canSwitch,
        onFlashClick = onFlashClick,
        onTakePictureClick = onTakePictureClick,
        pendingPhotosCount = pendingPhotosCount,
        onPendingPhotosClick = onPendingPhotosClick
    )
}

/**
 * Modifier order matters here. The first padding insets the dark panel from the screen edges, and
 * the padding after background spaces the content inside the panel.
 */
@Composable
private fun PendingPhotosBar(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 100.dp)
            .background(
                color = Color.Black.copy(alpha = 0.7f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pending count is passed as the format argument of the string resource.
        Text(
            text = androidx.compose.ui.res.stringResource(R.string.pending_photos_count, count),
            color = Color.White
        )

        Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4CAF50))) {
        }
    }
}

// 0 = automatic flash, 1 = flash on, 2 = any other camera type
private fun classifyFlashMode(type: ImageRecognitionCameraUiState.CameraType): Int = when (type) {
    // The front and back variants of each flash setting share one code, so only the flash setting
    // affects the result.
    ImageRecognitionCameraUiState.CameraType.CameraBackFlashAuto,
    ImageRecognitionCameraUiState.CameraType.CameraFrontFlashAuto -> 0
    ImageRecognitionCameraUiState.CameraType.CameraBackFlashOn,
    ImageRecognitionCameraUiState.CameraType.CameraFrontFlashOn -> 1
    else -> 2
}
