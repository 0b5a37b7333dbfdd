/*
 * Shows a short snackbar with the message, suspending until the snackbar is dismissed.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackBarMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}
