package br.com.rz2.checklistfacil.actions.presentation.ui

import com.microsoft.clarity.r2.e2
import com.microsoft.clarity.r2.g2

/** Exibe [message] em uma snackbar de duração curta no [snackbarHostState] da tela. */
internal suspend fun showSnackMsg(
    snackbarHostState: g2,
    message: String,
) {
    // Suspende enquanto a snackbar está visível, então quem chama fica parado até ela sumir.
    snackbarHostState.f(
        message = message,
        duration = e2.Short,
    )
}
