package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa a mudança de descrição ao callback correspondente. */
internal class DescriptionChangeForwarder(
    private val onDescriptionChange: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Passes the text to onDescriptionChange unchanged, empty strings included.
     */
    override fun invoke(p1: String) = onDescriptionChange(p1)
}
