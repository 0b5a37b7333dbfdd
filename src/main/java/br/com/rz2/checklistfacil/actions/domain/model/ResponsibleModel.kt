/*
 * Domain responsible with an id, a display name and a type string such as USER.
 */
package br.com.rz2.checklistfacil.actions.domain.model

data class ResponsibleModel(
    val id: Long,
    val name: String,
    val type: String,
)
