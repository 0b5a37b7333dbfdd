/*
 * Immutable UI model holding only a name string.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.models

data class UpdateDataUiModel(
    val name: String
)
