package app.camera.ui

import android.content.res.Configuration
import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.camera.model.CameraProperties
import app.ui.icons.DefaultIcon
import camera.CameraState
import camera.FlashMode
import app.ui.theme.ColorPalette
import ui.icons.actions.SwitchCameraIcon
import ui.icons.actions.TakePictureIcon

/**
 * Composable function for the camera screen.
 *
 * This function displays the camera preview along with camera icons.
 *
 * @param modifier The modifier for styling.
 * @param controller The camera controller.
 * @param cameraState The current UI state.
 * @param onSwitchCamera The callback to switch the camera.
 * @param onCapture The callback to capture an image.
 * @param onFlashClick The callback to toggle the flash.
 * @param showFlashWhenInactive true if the Flash button should be shown when not active.
 * @param showFlashWhenActive true if the Flash button should be shown when active.
 */
@Composable
fun CameraScreen(
    modifier: Modifier = Modifier,
    controller: LifecycleCameraController,
    cameraState: CameraState = CameraState.CameraBackState(CameraProperties(canSwitch = true, flashMode = FlashMode.ON)),
    onSwitchCamera: () -> Unit = DefaultScreenSwitchCallback,
    onCapture: () -> Unit = DefaultScreenCaptureCallback,
    onFlashClick: () -> Unit = DefaultScreenFlashCallback,
    showFlashWhenInactive: Boolean = false,
    showFlashWhenActive: Boolean = false,
) {

    val configuration = LocalConfiguration.current
    // Every state carries its own cameraProperties, so each subclass is listed; the when has no
    // else, so a new CameraState subclass will not compile until it is added here.
    val canSwitch: Boolean = when (cameraState) {
        is CameraState.CameraBackState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraFrontState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraBackFlashAutoState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraBackFlashOffState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraBackFlashOnState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraFrontFlashAutoState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraFrontFlashOffState -> cameraState.cameraProperties.canSwitch
        is CameraState.CameraFrontFlashOnState -> cameraState.cameraProperties.canSwitch
    }
    // Flash-auto states fall to else and give NONE, the same as the plain back and front states.
    // This value only picks the icon; the capture flash mode comes from toUiStateIndex.
    val flashMode: FlashMode = when (cameraState) {
        is CameraState.CameraBackState -> FlashMode.NONE
        is CameraState.CameraFrontState -> FlashMode.NONE
        is CameraState.CameraBackFlashOnState -> FlashMode.ON
        is CameraState.CameraFrontFlashOnState -> FlashMode.ON
        is CameraState.CameraBackFlashOffState -> FlashMode.OFF
        is CameraState.CameraFrontFlashOffState -> FlashMode.OFF
        else -> FlashMode.NONE
    }

    // Only landscape is checked, so square or undefined orientation takes the portrait layout.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        LandscapeCameraScreen(
            modifier = modifier,
            controller = controller,
            showFlashWhenInactive = showFlashWhenInactive,
            showFlashWhenActive = showFlashWhenActive,
            flashMode = flashMode,
            onFlashClick = onFlashClick,
            canSwitch = canSwitch,
            onSwitchCamera = onSwitchCamera,
            onCapture = onCapture,
            cameraState = cameraState
        )
    } else {
        PortraitCameraScreen(
            modifier = modifier,
            controller = controller,
            showFlashWhenInactive = showFlashWhenInactive,
            showFlashWhenActive = showFlashWhenActive,
            flashMode = flashMode,
            onFlashClick = onFlashClick,
            canSwitch = canSwitch,
            onSwitchCamera = onSwitchCamera,
            onCapture = onCapture,
            cameraState = cameraState
        )
    }
}

/**
 * Composable function for the Landscape Camera Screen.
 *
 * @param modifier The modifier for styling.
 * @param controller The camera controller.
 * @param showFlashWhenInactive true if the Flash button should be shown when not active.
 * @param showFlashWhenActive true if the Flash button should be shown when active.
 * @param flashMode The current flash mode.
 * @param onFlashClick The callback to toggle the flash.
 * @param canSwitch true if the camera can be switched.
 * @param onSwitchCamera The callback to switch the camera.
 * @param onCapture The callback to capture an image.
 * @param cameraState The current UI state.
 */
@Composable
fun LandscapeCameraScreen(
    modifier: Modifier = Modifier,
    controller: LifecycleCameraController,
    showFlashWhenInactive: Boolean = false,
    showFlashWhenActive: Boolean = false,
    flashMode: FlashMode = FlashMode.ON,
    onFlashClick: () -> Unit = DefaultLandscapeScreenFlashCallback,
    canSwitch: Boolean = true,
    onSwitchCamera: () -> Unit = DefaultLandscapeScreenSwitchCallback,
    onCapture: () -> Unit = DefaultLandscapeScreenCaptureCallback,
    cameraState: CameraState = CameraState.CameraBackState(CameraProperties(canSwitch = true, flashMode = FlashMode.OFF)),
) {

    // Children of a Box draw in order, so the preview goes first and the icons and capture button
    // sit on top of it.
    Box(modifier = modifier.fillMaxSize()) {
        CameraPreview(
            controller = controller,
            modifier = Modifier.fillMaxSize(),
            cameraState = cameraState,
        )


        // The active flag is worked out per state, so the same flash button can be shown in one
        // camera and hidden in the other.
        CameraIconsLandscape(
            showFlash = if (isCameraActive(cameraState)) showFlashWhenActive else showFlashWhenInactive,
            flashMode = flashMode,
            canSwitch = canSwitch,
            onSwitchCamera = onSwitchCamera,
            onFlashClick = onFlashClick
        )


        // The landscape orientation is passed explicitly, so the button always sits at the right
        // edge here whatever the device reports.
        TakePictureButton(orientation = Configuration.ORIENTATION_LANDSCAPE, onClick = onCapture)


    }
}

/**
 * Composable function for the Portrait Camera Screen.
 *
 * @param modifier The modifier for styling.
 * @param controller The camera controller.
 * @param showFlashWhenInactive true if the Flash button should be shown when not active.
 * @param showFlashWhenActive true if the Flash button should be shown when active.
 * @param flashMode The current flash mode.
 * @param onFlashClick The callback to toggle the flash.
 * @param canSwitch true if the camera can be switched.
 * @param onSwitchCamera The callback to switch the camera.
 * @param onCapture The callback to capture an image.
 * @param cameraState The current UI state.
 */
@Composable
fun PortraitCameraScreen(
    modifier: Modifier = Modifier,
    controller: LifecycleCameraController,
    showFlashWhenInactive: Boolean = false,
    showFlashWhenActive: Boolean = false,
    flashMode: FlashMode = FlashMode.ON,
    onFlashClick: () -> Unit = DefaultPortraitScreenFlashCallback,
    canSwitch: Boolean = true,
    onSwitchCamera: () -> Unit = DefaultPortraitScreenSwitchCallback,
    onCapture: () -> Unit = DefaultPortraitScreenCaptureCallback,
    cameraState: CameraState = CameraState.CameraBackState(CameraProperties(canSwitch = true, flashMode = FlashMode.ON)),
) {


    // As in landscape, the preview is placed first so the controls that follow draw over it.
    Box(modifier = modifier.fillMaxSize()) {
        CameraPreview(
            controller = controller,
            modifier = Modifier.fillMaxSize(),
            cameraState = cameraState,

        )

        // showFlash follows isCameraActive, which is true only for the back camera states.
        CameraIcons(
            showFlash = if (isCameraActive(cameraState)) showFlashWhenActive else showFlashWhenInactive,
            flashMode = flashMode,
            canSwitch = canSwitch,
            onSwitchCamera = onSwitchCamera,
            onFlashClick = onFlashClick
        )


        // The portrait orientation is passed explicitly, so the button always sits at the bottom
        // centre here.
        TakePictureButton(orientation = Configuration.ORIENTATION_PORTRAIT, onClick = onCapture)
    }
}

/**
 * Composable function for the take picture button.
 *
 * @param modifier The modifier for styling.
 * @param orientation The orientation Landscape or Portrait
 * @param onClick The callback to capture an image.
 */
@Composable
fun BoxScope.TakePictureButton(
    modifier: Modifier = Modifier,
    orientation: Int,
    onClick: () -> Unit = DefaultTakePictureCallback,
) {
    // Any value other than ORIENTATION_LANDSCAPE takes the bottom-centred layout.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

        // The column fills the height and is centred vertically, which puts the button halfway
        // down the end edge.
        Column(
            modifier = modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is applied both to the Column and to the button inside it, so
            // the same padding or size is applied twice.
            TakePictureIconButton(
                modifier = modifier,
                onClick = onClick
            )
        }

    } else {

        // wrapContentHeight keeps the row only as tall as the button, so it stays at the bottom
        // edge of the Box.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            TakePictureIconButton(
                modifier = modifier,
                onClick = onClick
            )
        }
    }
}

/**
 * The button is 72dp with 8dp of padding, and the icon asks for 80dp inside that space, so the
 * icon is limited by the space the button gives it.
 */
@Composable
private fun TakePictureIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = DefaultTakePictureIconCallback
) {
    // The test tag lets UI tests find the capture button.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(72.dp)
            .padding(8.dp)
            .testTag("TakePicture_IconButton"),
    ) {
        TakePictureIcon(
            modifier = modifier
                .size(80.dp)
        )
    }
}

/**
 * Composable function for the switch camera and flash button landscape mode.
 *
 * @param modifier The modifier for styling.
 * @param showFlash true if the flash button should be visible.
 * @param flashMode The current flash mode.
 * @param canSwitch true if the camera can be switched.
 * @param onSwitchCamera The callback to switch the camera.
 * @param onFlashClick The callback to toggle the flash.
 */
@Composable
fun BoxScope.CameraIconsLandscape(
    modifier: Modifier = Modifier,
    showFlash: Boolean = true,
    flashMode: FlashMode = FlashMode.ON,
    canSwitch: Boolean = true,
    onSwitchCamera: () -> Unit = DefaultLandscapeSwitchCallback,
    onFlashClick: () -> Unit = DefaultLandscapeFlashCallback,
) {
    Column(
        modifier = modifier
            .align(Alignment.TopEnd)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // Switch Camera Button
        if (canSwitch) {
            // The switch button is left out entirely when canSwitch is false, so the flash button
            // moves up into its place.
            IconButton(
                onClick = { onSwitchCamera() },
                modifier = modifier
                    .size(54.dp)
                    .padding(8.dp)
                    .testTag("SwitchCamera_IconButton")
            ) {
                SwitchCameraIcon()
            }
        }


        // Flash Button
        if (showFlash) {
            // When flashMode.imageResource is null, no flash button is drawn, even if showFlash is
            // true.
            val imageRes = flashMode.imageResource
            if (imageRes != null) {
                IconButton(
                    onClick = { onFlashClick() },
                    modifier = modifier
                        .size(54.dp)
                        .padding(8.dp)
                        .testTag("Flash_IconButton")
                ) {
                    // The flash icon uses the shared icon tint, so it matches the other controls.
                    DefaultIcon(
                        iconRes = imageRes,
                        tint = ColorPalette.iconTint
                    )
                }
            }
        }
    }
}

/**
 * Composable function for the switch camera and flash button portrait mode.
 *
 * @param modifier The modifier for styling.
 * @param showFlash true if the flash button should be visible.
 * @param flashMode The current flash mode.
 * @param canSwitch true if the camera can be switched.
 * @param onSwitchCamera The callback to switch the camera.
 * @param onFlashClick The callback to toggle the flash.
 */
@Composable
fun BoxScope.CameraIcons(
    modifier: Modifier = Modifier,
    showFlash: Boolean = true,
    flashMode: FlashMode = FlashMode.ON,
    canSwitch: Boolean = true,
    onSwitchCamera: () -> Unit = DefaultSwitchCameraCallback,
    onFlashClick: () -> Unit = DefaultFlashCallback,
) {
    // In portrait the flash button comes before the switch button, the opposite order to the
    // landscape column.
    Row(
        modifier = modifier
            .align(Alignment.TopEnd)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top

    ) {

        // Flash Button
        if (showFlash) {
            // When flashMode.imageResource is null, no flash button is drawn, even if showFlash is
            // true.
            val imageRes = flashMode.imageResource
            if (imageRes != null) {
                IconButton(
                    onClick = { onFlashClick() },
                    modifier = modifier
                        .size(54.dp)
                        .padding(8.dp)
                        .testTag("Flash_IconButton")
                ) {
                    DefaultIcon(
                        iconRes = imageRes,
                        tint = ColorPalette.iconTint
                    )
                }
            }
        }

        // Switch Camera Button
        if (canSwitch) {
            // The switch button uses the same test tag as in landscape, so one test can find it in
            // either orientation.
            IconButton(
                onClick = { onSwitchCamera() },
                modifier = modifier
                    .size(54.dp)
                    .padding(8.dp)
                    .testTag("SwitchCamera_IconButton")
            ) {
                SwitchCameraIcon()
            }
        }

    }
}

/**
 * Camera preview for portrait and landscape mode
 *
 * @param modifier The modifier for styling.
 * @param controller The camera controller.
 * @param cameraState The current UI state.
 */
@Composable
fun CameraPreview(
    controller: LifecycleCameraController,
    modifier: Modifier = Modifier,
    cameraState: CameraState = CameraState.CameraBackState(CameraProperties(canSwitch = true, flashMode = FlashMode.OFF))
) {
    // The lifecycle owner is read here, during composition, because the factory and update lambdas
    // cannot read CompositionLocals.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory runs once, and update runs again whenever cameraState changes, so the flash mode
    // is re-applied on every new state.
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // The controller is attached before binding so the preview surface is ready when
                // the camera starts.
                this.controller = controller
                controller.bindToLifecycle(lifecycleOwner)
                // FIT_CENTER shows the whole camera frame and leaves bars rather than cropping it.
                scaleType = PreviewView.ScaleType.FIT_CENTER

                // The flash mode is set at creation so the first capture already uses the mode
                // from the current state.
                controller.imageCaptureFlashMode = toUiStateIndex(cameraState)
            }

        },
        modifier = modifier,
        update = { view ->
            controller.imageCaptureFlashMode = toUiStateIndex(cameraState)
            controller.bindToLifecycle(lifecycleOwner)

        }
    )
}


/**
 * Maps the camera state to the ImageCapture flash mode of the controller.
 */
fun toUiStateIndex(uiState: CameraState): Int {
    // Plain back and front states have no flash choice, so they map to FLASH_MODE_OFF.
    return when (uiState) {

        is CameraState.CameraBackState -> ImageCapture.FLASH_MODE_OFF

        is CameraState.CameraBackFlashAutoState -> ImageCapture.FLASH_MODE_AUTO
        is CameraState.CameraBackFlashOnState -> ImageCapture.FLASH_MODE_ON
        is CameraState.CameraBackFlashOffState -> ImageCapture.FLASH_MODE_OFF

        is CameraState.CameraFrontState -> ImageCapture.FLASH_MODE_OFF

        is CameraState.CameraFrontFlashAutoState -> ImageCapture.FLASH_MODE_AUTO
        is CameraState.CameraFrontFlashOnState -> ImageCapture.FLASH_MODE_ON
        is CameraState.CameraFrontFlashOffState -> ImageCapture.FLASH_MODE_OFF
    }
}

/**
 * Only the back camera states count as active; all front states return false.
 */
private fun isCameraActive(uiState: CameraState): Boolean {
    return when (uiState) {
        is CameraState.CameraBackState, is CameraState.CameraBackFlashAutoState,
        is CameraState.CameraBackFlashOffState, is CameraState.CameraBackFlashOnState -> true

        else -> false
    }
}
