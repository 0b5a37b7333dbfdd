/*
 * Moshi-mapped error body with an optional message and an optional list of ErrorItem.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val message: String? = null,
    val items: List<ErrorItem>? = null
)
