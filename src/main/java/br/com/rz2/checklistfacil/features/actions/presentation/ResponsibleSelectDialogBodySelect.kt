/*
 * Zero-argument wrapper that, on each call, reports a selection to onResponsibleSelected with a
 * null id and the stored selectString as the text.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private class ResponsibleSelectDialogBodySelect(
    private val onResponsibleSelected: (Long?, String) -> Unit,
    private val selectString: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onResponsibleSelected(null, selectString)
    }
}
