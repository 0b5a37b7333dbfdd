/*
 * One action list row: a nullable id, defaulting to 0, and a name.
 */
package br.com.rz2.checklistfacil.features.actions.domain.models

data class ActionUiListItem(
    val id: Long? = 0,
    val name: String = "",
)
