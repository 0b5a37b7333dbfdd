/*
 * Holds the pagination details read from a response's meta object, and every field is non-null.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    val currentPage: Int,
    val from: Int,
    val lastPage: Int,
    val path: String,
    val perPage: Int,
    val to: Int,
    val total: Int
)
