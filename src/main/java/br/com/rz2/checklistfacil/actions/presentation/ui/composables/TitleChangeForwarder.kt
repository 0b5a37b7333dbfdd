package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa a mudança de título ao callback correspondente. */
internal class TitleChangeForwarder(
    private val onTitleChange: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Passes the text to onTitleChange unchanged, empty strings included.
     */
    override fun invoke(p1: String) = onTitleChange(p1)
}
