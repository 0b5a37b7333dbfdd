package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards stage clicks to onStageClick
internal class StageClickLambda(private val onStageClick: () -> Unit) : () -> Unit {
    /**
     * Calls onStageClick once per click with no extra arguments.
     */
    override fun invoke() { onStageClick() }
}
