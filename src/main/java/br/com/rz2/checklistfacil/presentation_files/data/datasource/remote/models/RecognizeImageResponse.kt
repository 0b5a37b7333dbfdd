/*
 * Holds a required string id plus evaluative and text sub-responses, with a Moshi adapter
 * requested.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecognizeImageResponse(
    val id: String,
    val evaluative: EvaluativeResponse,
    val text: TextResponse
)
