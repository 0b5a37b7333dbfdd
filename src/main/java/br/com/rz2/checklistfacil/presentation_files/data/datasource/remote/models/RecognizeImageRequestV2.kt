/*
 * Like RecognizeImageRequest but carrying one file name instead of a list; previousAnswers
 * defaults to null.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecognizeImageRequestV2(
    val itemId: Int,
    val filename: String,
    val previousAnswers: List<PreviousAnswer>? = null

)
