/*
 * A pickable responsible entry with nullable id and name, unselected by default.
 */
package br.com.rz2.checklistfacil.features.actions.domain.models

data class ResponsibleUiItem(
    val id: Long? = 0,
    val name: String = "",
    val selected: Boolean = false
)
