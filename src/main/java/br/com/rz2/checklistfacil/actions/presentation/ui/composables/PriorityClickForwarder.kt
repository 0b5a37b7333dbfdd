package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa o clique na seleção de prioridade ao callback correspondente. */
internal class PriorityClickForwarder(
    private val onPriorityClick: () -> Unit,
) : () -> Unit {
    /**
     * Invokes onPriorityClick on every call, with no extra checks.
     */
    override fun invoke() = onPriorityClick()
}
