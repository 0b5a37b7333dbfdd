package br.com.rz2.checklistfacil.actions.presentation.ui.composables

/** Repassa o clique do relógio ao callback. */
internal class ClockClickForwarder(private val onClockClick: () -> Unit) : () -> Unit {
    /**
     * Invokes onClockClick on every call, with no extra checks.
     */
    override fun invoke() = onClockClick()
}
