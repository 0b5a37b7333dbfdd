/*
 * Editable form state for creating an action; text fields start empty, the rest null.
 */
package br.com.rz2.checklistfacil.features.actions.domain.models

data class CreateActionUiState(
    var title: String = "",
    var description: String = "",
    var date: String = "",
    var priority: Int? = null,
    var responsible: String? = null,
    var step: Int? = null
)
