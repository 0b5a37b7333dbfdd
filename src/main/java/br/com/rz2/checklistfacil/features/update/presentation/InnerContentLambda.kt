/*
 * Places UpdateScreen inside the scaffold padding and connects its callbacks to the update
 * activity.
 */
package br.com.rz2.checklistfacil.features.update.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.update.UpdateScreen

internal class InnerContentLambda(private val activity: UpdateActivity) {
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // Cancelling finishes the activity, updateFinished runs checkForUpdate as a suspend call,
        // and logout is wired to ProgressCallback, which forwards an Int to updateProgress.
        UpdateScreen(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            updateCancelled = FinishCallback(
                activity,
            ),
            updateFinished = UpdateSuspendLambda(
                activity,
            ),
            logout = ProgressCallback(
                activity,
            )
        )
    }
}
