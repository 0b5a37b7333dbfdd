package br.com.rz2.checklistfacil.actions.domain.models

/**
 * Responsible entry for the UI with a selected flag that starts false, an id of 0 and an empty
 * name.
 */
data class ResponsibleUiItem (
    val id: Long? = 0L,
    val name: String = "",
    val selected: Boolean = false
)
