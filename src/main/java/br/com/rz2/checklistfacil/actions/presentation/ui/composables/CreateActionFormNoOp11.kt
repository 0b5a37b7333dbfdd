package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia que recebe um Long? e uma String usada em CreateActionForm. */
internal object CreateActionFormNoOp11 : (Long?, String) -> Unit {
    /**
     * Ignores both arguments; a null Long is accepted.
     */
    override operator fun invoke(p1: Long?, p2: String) = Unit
}
