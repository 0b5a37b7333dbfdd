/*
 * Groups responsible choices into three lists, alongside a filter string and a connectivity flag.
 */
package br.com.rz2.checklistfacil.features.actions.domain.models

data class ResponsibleUiList(
    val filter: String = "",
    val userTypesList: List<ResponsibleUiItem> = emptyList(),
    val departamentsList: List<ResponsibleUiItem> = emptyList(),
    val usersList: List<ResponsibleUiItem> = emptyList(),
    val hasInternet: Boolean = true
)
