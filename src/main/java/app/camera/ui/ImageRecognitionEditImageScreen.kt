/*
 * Shows an edit screen for a captured image: a top bar with a back action and an optional delete
 * action, the image decoded from the path in properties, and a caption field with a save button.
 * The caption is kept in local state seeded from captionText. It reaches the caller through
 * onCaptionChange only when save is pressed. When isLocked is true, the delete action and save
 * button are hidden and the caption field is disabled.
 */
package app.camera.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.camera.model.ImageRecognitionCameraProperties
import app.fab.textButton
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import appbar.TopAppBarBackAndActions
import app.ui.topbar.TopBarActionIcon
import camera.ImageRecognitionCameraUiState.CameraType
import coil.compose.rememberAsyncImagePainter
import textinput.AddTextInput

@Composable
fun ImageRecognitionEditImageScreen(
    modifier: Modifier = Modifier,
    isLocked: Boolean = false,
    cameraType: CameraType = CameraType.CameraIdle,
    properties: ImageRecognitionCameraProperties?,
    fontColor: Color = ColorPalette.onBackgroundDeep,
    onBackClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onCaptionChange: (String) -> Unit = {},
    captionText: String = "",
) {

    // remember has no keys, so captionText seeds the field once on first composition, and a later
    // captionText from the caller does not replace what the user has typed.
    var currentCaption by remember {
        mutableStateOf<String>(captionText)
    }

    // The caption is limited to 255 characters
    val updateCaption: (String) -> Unit = {
        currentCaption = it.take(255)
    }

    // The delete action goes through listOfNotNull, so a locked screen passes an empty action list
    // to the top bar.
    Scaffold(
        topBar = {
            TopAppBarBackAndActions(
                containerColor = Color.White,
                title = stringResource(R.string.edit_image),
                backIcon = TopBarActionIcon(
                    imageVector = Icons.Filled.ArrowBack,
                    tint = fontColor,
                    onClick = { onBackClick() },
                    testTag = "Back_TopBarActionIcon",
                ),
                actionIcons = listOfNotNull(deleteMediaAction(onDeleteClick, isLocked))
            )
        },
        containerColor = Color.White,
        modifier = Modifier.fillMaxSize()
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Only CameraEditImage shows the image; every other camera type leaves the column with
            // just the caption row.
            when (cameraType) {
                CameraType.CameraEditImage -> {
                    // A null properties or path falls back to an empty string, and
                    // BitmapFactory.decodeFile returns null when the file cannot be read or
                    // decoded.
                    val imgBitmap = BitmapFactory.decodeFile(properties?.path ?: "")
                    // The caller's modifier is applied here and on the caption input rather than
                    // on the Scaffold; weight(1f) gives the image the column height left after the
                    // caption row.
                    Image(
                        rememberAsyncImagePainter(imgBitmap), null,
                        modifier = modifier
                            .fillMaxSize()
                            .weight(1f),
                        contentScale = ContentScale.FillWidth
                    )
                }

                else -> {
                }
            }
            // updateCaption uses take(255), which truncates rather than rejecting, so a
            // 300-character paste keeps only its first 255 characters.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            ) {
                val caption = stringResource(R.string.caption)
                // weight(1f) lets the input fill the row width left after the save button, and the
                // field is read-only while locked.
                AddTextInput(
                    modifier = modifier
                        .weight(1f)
                        .padding(bottom = 6.dp),
                    label = caption,
                    value = currentCaption,
                    textColor = fontColor,
                    enabled = !isLocked,
                    testTag = "CaptionTextInput",
                    onValueChange = { updateCaption(it) },
                )
                // Saving passes the already truncated currentCaption to onCaptionChange; nothing
                // is reported while the user is only typing.
                if (!isLocked) textButton(
                    modifier = Modifier
                        .padding(vertical = 12.dp),
                    onClick = { onCaptionChange(currentCaption) },
                    style = TextStyles.bodyStyle.copy(color = if (isLocked) Color.Gray else fontColor),
                    text = stringResource(R.string.save),
                )
            }
        }
    }
}

/**
 * Returns null when locked, so the caller can drop it with listOfNotNull; otherwise it returns a
 * close icon that invokes deleteAction when tapped.
 */
@Composable
fun deleteMediaAction(
    deleteAction: () -> Unit,
    isLocked: Boolean
): TopBarActionIcon? {
    return if (isLocked) null else TopBarActionIcon(
        imageVector = Icons.Filled.Close,
        onClick = { deleteAction() },
        testTag = "Close_TopBarActionIcon",
    )
}
