/*
 * Renders a Material 3 snackbar host bound to the caller's SnackbarHostState, so snackbars shown
 * through that state appear here.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun CreateActionScreenSnackbarHost(
    snackbarHostState: SnackbarHostState
) {
    // The SNACKBAR test tag lets UI tests find this host.
    SnackbarHost(modifier = Modifier.testTag("SNACKBAR"), hostState = snackbarHostState)
}
