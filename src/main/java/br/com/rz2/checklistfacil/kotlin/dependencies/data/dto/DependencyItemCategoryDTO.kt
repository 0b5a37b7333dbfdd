/*
 * Immutable record that links an item id and an option value to a category id.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.data.dto

data class DependencyItemCategoryDTO(
    val id: Int,
    val itemId: Int,
    val categoryId: Int,
    val option: Int
)
