/*
 * Holds one selectable option of a catalog field, with a default for every property.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogFieldOptionRequest(
    val id: Int = 0,
    val value: String = "",
    val order: Int = 0,
)
