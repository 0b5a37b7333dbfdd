/*
 * One-argument wrapper that passes every filter string unchanged to the stored onFilterChange
 * callback, adding no logic of its own.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import kotlin.jvm.internal.Lambda

private class ResponsibleSelectDialogBodyFilterChange(
    private val onFilterChange: (String) -> Unit
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        onFilterChange(it)
    }
}
