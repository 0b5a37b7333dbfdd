package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import Z2.g_2
import Z2.h_2

/**
 * Pause or dispose effect that keeps the scope but does no work.
 */
internal class EditActionScreenOnPauseOrDispose(
    private val scope: h_2,
) : g_2 {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to clean up on pause or dispose.
    }
}
