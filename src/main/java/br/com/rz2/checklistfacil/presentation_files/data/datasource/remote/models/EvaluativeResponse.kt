package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

/**
 * Data model for an evaluative criteria response.
 */
@JsonClass(generateAdapter = true)
data class EvaluativeResponse(
    val result: Int? = null,
    val aiFeedback: String? = null
)
