/*
 * Suspending helper for the edit screen that calls f on the n1_2 with the message, no action
 * label, no dismiss action and l1_2.Short duration.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import T0.l1_2
import T0.n1_2

internal suspend fun showEditActionSnackBar(
    snackbarHostState: n1_2,
    message: String,
) {
    snackbarHostState.f(
        message = message,
        actionLabel = null,
        withDismissAction = false,
        duration = l1_2.Short,
    )
}
