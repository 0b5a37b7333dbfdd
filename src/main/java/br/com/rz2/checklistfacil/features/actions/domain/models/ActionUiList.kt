/*
 * Holds the rows of an action list, starting empty by default.
 */
package br.com.rz2.checklistfacil.features.actions.domain.models

data class ActionUiList(
    val list: List<ActionUiListItem> = emptyList()
)
