/*
 * Immutable record of one item's response: option, scale id and checked option ids.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.data.dto

data class ItemResponseDTO(
    val id: Int,
    val itemId: Int,
    val option: Int,
    val scaleId: Int,
    val checkedOptions: List<Int>
)
