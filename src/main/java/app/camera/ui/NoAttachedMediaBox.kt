/*
 * Shows an empty-state placeholder for when no media is attached: a 150dp illustration above a
 * title and a centered description, stacked in a column. The caller's modifier sizes and places
 * the outer Box. The inner column adds its own 32dp side padding and 20dp gaps, so the content's
 * spacing stays the same whatever the caller passes.
 */
package app.camera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.H3Text
import app.ui.components.TitleText
import br.com.rz2.checklistfacil.R

@Composable
fun NoAttachedMediaBox(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp), // spacing between image & text
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null content description marks the image as decorative for accessibility services,
            // and the test tag lets UI tests find it.
            Image(
                painter = painterResource(id = R.drawable.empty_screen_icon),
                contentDescription = null,
                modifier = Modifier
                    .width(150.dp)
                    .height(150.dp)
                    .testTag("NoAttachedMediaIcon"),
                contentScale = ContentScale.Fit
            )

            TitleText(stringResource(R.string.no_attached_media_title), Modifier)

            // Centered so that wrapped lines line up with the column's centered image and title.
            H3Text(stringResource(R.string.no_attached_media_description), textAlign = TextAlign.Center)
        }
    }
}
