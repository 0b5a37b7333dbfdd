/*
 * Keeps three text composables for the gallery survey sheet as stored lambdas: two red section
 * labels and one explanatory paragraph. All text comes from string resources, so it follows the
 * device locale.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

object ComposableSingletonsNewGallerySurveyBottomSheetKt {
    /**
     * The AnimatedVisibilityScope receiver means this label can only be used as content of an
     * AnimatedVisibility block. Its top padding of 16dp against a bottom of 8dp places it closer
     * to what follows.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.from_gallery),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 8.dp),
            style = TextStyles.titleStyle.copy(color = ColorPalette.error, fontSize = 12.sp),
        )
    }

    /**
     * Has no scope receiver, so it fits any plain composable slot, unlike the two labels.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.explain_gallery_feature),
            style = TextStyles.primaryFont.copy(
                color = ColorPalette.overlayLight, fontSize = 13.sp),
        )
    }

    /**
     * Same style as the first label but with even 16dp padding on every side.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.more_information),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            style = TextStyles.titleStyle.copy(color = ColorPalette.error, fontSize = 12.sp),
        )
    }
}
