/*
 * Shows the message as a short snackbar, suspending until the snackbar is dismissed or times out.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

private suspend fun showSnackBar(snackbarHostState: SnackbarHostState, message: String) {
  snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
}
