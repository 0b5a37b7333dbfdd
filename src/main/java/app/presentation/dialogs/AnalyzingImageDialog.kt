/*
 * Shows a blocking dialog with an animated GIF and a headline that rotates through four messages
 * while an image is analysed. A LaunchedEffect keyed on Unit advances a remembered index every
 * three seconds and stops at the last message. Each index change recomposes the headline. Because
 * the dialog ignores dismiss requests, it goes away only when the caller stops composing it.
 */
package app.presentation.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.delay
import app.presentation.R
import app.ui.components.H4Text
import app.ui.components.SubTitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun AnalyzingImageDialog(
    modifier: Modifier = Modifier,
) {
    // The list is rebuilt from resources on every recomposition. Its order is the order in which
    // the messages are shown.
    val messages = listOf(
        stringResource(R.string.analyzing_image_message_1),
        stringResource(R.string.analyzing_image_message_2),
        stringResource(R.string.analyzing_image_message_3),
        stringResource(R.string.analyzing_image_message_4),
    )

    // Being observable state, each change to the index recomposes the reader of messages[index].
    // Remember keeps it across recompositions, but it restarts at 0 if the dialog leaves and
    // re-enters composition.
    var index by remember { mutableIntStateOf(0) }

    // Steps through the messages, stopping at the last one
    LaunchedEffect(Unit) {
        // With four messages lastIndex is 3, so the index moves 0→1→2→3 at 3, 6 and 9 seconds and
        // then the loop ends, leaving the final message on screen. Leaving composition cancels the
        // coroutine.
        while (index < messages.lastIndex) {
            delay(3000) // Delay of 3 seconds
            index++
        }
    }
    // The empty handler means back presses and taps outside do nothing.
    Dialog(onDismissRequest = { }) {
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ){
                // The caller's modifier is applied to this inner Column, not to the Dialog or the
                // Card.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                    val context = LocalContext.current

                    // GifDecoder lets Coil animate the GIF resource. Size.ORIGINAL decodes it at
                    // full resolution before it is drawn at 100dp.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(R.drawable.analyzing_image_animation)
                                .decoderFactory(GifDecoder.Factory())
                                .size(Size.ORIGINAL)
                                .build()
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(100.dp)
                    )

                    H4Text(text = messages[index])

                    SubTitleText(
                        text = stringResource(R.string.analyzing_image_description),
                        style = TextStyles.captionStyle.copy(
                            color = ColorPalette.secondaryTextColor,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
}
