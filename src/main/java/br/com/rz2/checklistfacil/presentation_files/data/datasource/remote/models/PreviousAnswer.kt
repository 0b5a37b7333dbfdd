package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonClass

/**
 * A single previous answer for one checklist item.
 */
@JsonClass(generateAdapter = true)
data class PreviousAnswer(
    val itemId: Int,
    val answer: String,
)
