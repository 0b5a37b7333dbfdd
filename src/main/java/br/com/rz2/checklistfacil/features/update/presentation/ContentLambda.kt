/*
 * Builds the update screen's full-size Scaffold with the theme's buttonTextDark as background and
 * fills its body through InnerContentLambda, passing on the scaffold's inner padding.
 */
package br.com.rz2.checklistfacil.features.update.presentation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.theme.ColorPalette

internal class ContentLambda(private val activity: UpdateActivity) {
    @Composable
    fun invoke() {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = ColorPalette.buttonTextDark,
            content = { InnerContentLambda(activity).invoke(it) },
        )
    }
}
