/*
 * Ignores both the optional id and the label, and returns Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object ResponsibleListSelectHandler : Function2<Long?, String, Unit> {
    override fun invoke(id: Long?, label: String) = Unit
 }
