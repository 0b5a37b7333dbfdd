/*
 * One list entry with an id and a name, where the id defaults to 0 but may be null.
 */
package br.com.rz2.checklistfacil.actions.domain.models

data class ActionUiListItem(
    val id: Long? = 0L,
    val name: String = ""
)
