/*
 * Holds a responsible party's id, display name and type label.
 */
package br.com.rz2.checklistfacil.features.actions.domain.model

data class ResponsibleModel(
    val id: Long,
    val name: String,
    val type: String
)
