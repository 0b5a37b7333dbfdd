/*
 * Wraps a list of catalog field definitions together with a Meta object; neither property has a
 * default.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogFieldsResponse(

    val data: List<CatalogFieldRequest>,

    val meta: Meta,
)
