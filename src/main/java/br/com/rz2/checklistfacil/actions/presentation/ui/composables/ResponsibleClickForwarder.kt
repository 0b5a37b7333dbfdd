package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa o clique na seleção de responsável ao callback correspondente. */
internal class ResponsibleClickForwarder(
    private val onResponsibleClick: () -> Unit,
) : () -> Unit {
    /**
     * Invokes onResponsibleClick on every call, with no extra checks.
     */
    override fun invoke() = onResponsibleClick()
}
