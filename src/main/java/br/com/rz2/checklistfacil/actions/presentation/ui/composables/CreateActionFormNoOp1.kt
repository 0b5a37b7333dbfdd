package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia usada em CreateActionForm. */
internal object CreateActionFormNoOp1 : () -> Unit {
    /**
     * Single shared no-argument callback for CreateActionForm that ignores calls.
     */
    override operator fun invoke() = Unit
}
