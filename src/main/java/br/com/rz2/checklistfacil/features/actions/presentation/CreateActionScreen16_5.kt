/*
 * Shows a snackbar host, as a composable function object, bound to the given SnackbarHostState.
 * Messages posted to that state appear here. The SNACKBAR test tag lets UI tests locate the host.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class CreateActionScreen16_5(
    val snackbarHostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke(): kotlin.Unit {
        SnackbarHost(
          hostState = this
            .snackbarHostState,
          modifier = Modifier.testTag(
            "SNACKBAR"
          )
        )
    }
}
