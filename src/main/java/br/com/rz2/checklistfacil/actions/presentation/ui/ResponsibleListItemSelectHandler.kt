/*
 * Accepts an optional id and a name, then does nothing with either.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object ResponsibleListItemSelectHandler : Function2<Long?, String, Unit> {
    override fun invoke(id: Long?, name: String) = Unit
 }
