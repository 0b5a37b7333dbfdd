/*
 * Moshi-mapped error entry holding an optional item id and name.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorItem(
    val itemId: Int? = null,
    val itemName: String? = null
)
