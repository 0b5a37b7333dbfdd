/*
 * Read-only area, subarea and item names, with no ids or defaults.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.uiModel

data class ItemDetailUiModel(
    val areaName: String,
    val subAreaName: String,
    val itemName: String
)
