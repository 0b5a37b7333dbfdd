/*
 * Groups filter text, three ResponsibleUiItem lists and a hasInternet flag; the defaults are empty
 * text, empty lists and true.
 */
package br.com.rz2.checklistfacil.actions.domain.models

data class ResponsibleUiList(
    val filter: String = "",
    val userTypesList: List<ResponsibleUiItem> = listOf(),
    val departamentsList: List<ResponsibleUiItem> = listOf(),
    val usersList: List<ResponsibleUiItem> = listOf(),
    val hasInternet: Boolean = true
)
