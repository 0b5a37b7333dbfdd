/*
 * Holds the action list items for display, empty by default.
 */
package br.com.rz2.checklistfacil.actions.domain.models

data class ActionUiList(
    val list: List<ActionUiListItem> = emptyList()
)
