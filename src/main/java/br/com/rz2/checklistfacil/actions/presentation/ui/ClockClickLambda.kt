package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards clock clicks to onClockClick
internal class ClockClickLambda(private val onClockClick: () -> Unit) : () -> Unit {
    /**
     * Calls onClockClick once per click with no extra arguments.
     */
    override fun invoke() { onClockClick() }
}
