/*
 * Holds an integer item id, a list of file names and an optional list of PreviousAnswer entries
 * that defaults to null, with a Moshi adapter requested.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecognizeImageRequest(
    val itemId: Int,
    val filenames: List<String>,
    val previousAnswers: List<PreviousAnswer>? = null
)
