package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/**
 * Click handler that does nothing, for places where a callback must be given.
 */
internal object EditActionScreenNoOp : () -> Unit {
    override fun invoke() {
        // Does nothing by design.
    }
}
