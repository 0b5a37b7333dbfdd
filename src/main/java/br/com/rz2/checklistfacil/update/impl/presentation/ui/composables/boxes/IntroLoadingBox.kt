/*
 * Shows a full-screen loading screen with a logo centred above a spinner and a localized loading
 * label. The outer Box centres one padded Column holding the logo and a Row with the spinner and
 * text. The preview function draws the same screen at a fixed width, at two font scales, in night
 * mode and in three locales.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.composables.boxes

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.update.impl.R

@Composable
fun IntroLoadingBox(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is chained after the caller's modifier, so the box always fills its space even
    // if the caller sets no size.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The 32dp side padding narrows the width the logo measures against. 20dp separates the
        // logo from the spinner row.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null contentDescription makes accessibility services skip the logo. The width is
            // 60% of the available width: at 320dp, that is (320 − 64) × 0.6 = 153.6dp.
            Image(
                painter = painterResource(R.drawable.logo_checklist_facil_softplan_negative_new),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.6f)
                    .testTag("LogoChecklistBySoftplanImage"),
                contentScale = ContentScale.FillHeight,
            )

            // The spinner and label sit 16dp apart and are centred on each other vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner uses the theme's primary colour, and Color.Unspecified makes the text
                // fall back to its own default colour. The test tag is a lookup key for tests.
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTag("CircularProgressIndicator"),
                    color = MaterialTheme.colors.primary,
                )
                Text(
                    text = stringResource(R.string.loading_),
                    color = Color.Unspecified,
                )
            }
        }
    }
}

@Preview(widthDp = 320)
@Preview(
    name = "Small font",
    uiMode = UI_MODE_TYPE_NORMAL,
)
@Preview(
    name = "Large font",
    uiMode = UI_MODE_TYPE_NORMAL,
    fontScale = 1.25f,
)
@Preview(
    name = "Night",
    uiMode = UI_MODE_NIGHT_YES,
)
/**
 * The locale previews show the translated loading string.
 */
@Preview(locale = "pt-BR")
@Preview(locale = "es")
@Preview(locale = "zh")
@Composable
private fun IntroLoadingBoxPreview() {
    IntroLoadingBox()
}
