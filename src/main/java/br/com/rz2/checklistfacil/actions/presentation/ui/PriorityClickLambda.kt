package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards priority clicks to onPriorityClick
internal class PriorityClickLambda(private val onPriorityClick: () -> Unit) : () -> Unit {
    /**
     * Calls onPriorityClick once per click without changing anything itself.
     */
    override fun invoke() { onPriorityClick() }
}
