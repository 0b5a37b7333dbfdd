/*
 * Holds an optional recognized text result, null when absent.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextResponse(
    val result: String? = null
)
