/*
 * Mutable names and ids for an item, defaulting to empty strings and zero.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.uiModel

data class DetailsUiModel(
    var areaName: String = "",
    var subAreaName: String = "",
    var itemName: String = "",
    var itemId: Long = 0L,
    var checklistResponseId: Long = 0L
)
