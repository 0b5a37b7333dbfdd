package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa o clique de remover o relógio ao callback. */
internal class ClockRemoveClickForwarder(private val onClockRemoveClick: () -> Unit) : () -> Unit {
    /**
     * Invokes onClockRemoveClick on every call, with no extra checks.
     */
    override fun invoke() = onClockRemoveClick()
}
