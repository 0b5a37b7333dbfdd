/*
 * Editable form state for creating an action, with text fields starting empty and selections
 * starting null.
 */
package br.com.rz2.checklistfacil.actions.domain.models

data class CreateActionUiState(
    var title: String = "",
    var description: String = "",
    var date: String = "",
    var priority: Int? = null,
    var responsible: String? = null,
    var step : Int? = null
)
