package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia usada em CreateActionForm. */
internal object CreateActionFormNoOp16 : () -> Unit {
    /**
     * Shared no-argument callback; calling it has no effect.
     */
    override operator fun invoke() = Unit
}
