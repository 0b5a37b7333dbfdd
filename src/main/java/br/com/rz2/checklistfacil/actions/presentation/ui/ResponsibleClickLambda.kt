package br.com.rz2.checklistfacil.actions.presentation.ui

// Forwards responsible clicks to onResponsibleClick
internal class ResponsibleClickLambda(private val onResponsibleClick: () -> Unit) : () -> Unit {
    /**
     * Calls onResponsibleClick once per click without adding any behavior.
     */
    override fun invoke() { onResponsibleClick() }
}
