/*
 * Acts as the root composable for the update activity and wraps ContentLambda's scaffold in
 * ChecklistFacilTheme, so the screen below uses that theme.
 */
package br.com.rz2.checklistfacil.features.update.presentation

import androidx.compose.runtime.Composable
import app.ui.theme.ChecklistFacilTheme

internal class OnCreateContentLambda(private val activity: UpdateActivity) {
    @Composable
    fun invoke() {
        ChecklistFacilTheme(
            content = { ContentLambda(activity).invoke() },
        )
    }
}
