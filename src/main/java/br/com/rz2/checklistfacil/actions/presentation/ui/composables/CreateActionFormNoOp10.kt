package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia que recebe um Int? usada em CreateActionForm. */
internal object CreateActionFormNoOp10 : (Int?) -> Unit {
    /**
     * Accepts a nullable Int and discards it, including null.
     */
    override operator fun invoke(p1: Int?) = Unit
}
