package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards title changes to onTitleChange
internal class TitleChangeLambda(private val onTitleChange: (String) -> Unit) : (String) -> Unit {
    /**
     * Passes the new text through unchanged, so onTitleChange sees every edit.
     */
    override fun invoke(p1: String) { onTitleChange(p1) }
}
