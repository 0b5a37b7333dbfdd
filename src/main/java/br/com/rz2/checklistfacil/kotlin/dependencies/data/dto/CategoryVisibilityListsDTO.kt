/*
 * Holds two mutable lists of category ids, visible and invisible, both empty by default.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.data.dto

data class CategoryVisibilityListsDTO(
    val visibleCategories: MutableList<Int> = mutableListOf(),
    val invisibleCategories: MutableList<Int> = mutableListOf()
)
