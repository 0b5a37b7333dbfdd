/*
 * Bundles an Item, an ItemValidation and an ItemResponse, plus optional option data, into one
 * immutable value.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.model

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemOption
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseOption
import br.com.rz2.checklistfacil.entity.ItemValidation

/**
 * The three option fields default to null, so callers may leave them out; null and an empty list
 * remain distinct values.
 */
data class ValidationContext(
    val item: Item,
    val itemValidation: ItemValidation,
    val itemResponse: ItemResponse,
    val itemResponseOption: ItemResponseOption? = null,
    val itemResponseOptionList: List<ItemResponseOption>? = null,
    val itemOptions: List<ItemOption>? = null
)
