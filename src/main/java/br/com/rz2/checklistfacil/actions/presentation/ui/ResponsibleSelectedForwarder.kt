/*
 * Adapts a two-argument callback into a no-argument function object.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private class ResponsibleSelectedForwarder(
    private val onResponsibleSelected: (Long?, String) -> Unit,
    private val selectString: String,
) : () -> Unit {
    /**
     * Each call passes null as the Long and the stored selectString.
     */
    override fun invoke() {
        onResponsibleSelected(null, selectString)
    }
}
