package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Lambda vazia que recebe uma String usada em CreateActionForm. */
internal object CreateActionFormNoOp12 : (String) -> Unit {
    /**
     * Discards the given String, including an empty one.
     */
    override operator fun invoke(p1: String) = Unit
}
