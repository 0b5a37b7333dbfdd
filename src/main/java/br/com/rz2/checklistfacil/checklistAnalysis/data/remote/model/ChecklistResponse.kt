package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * One checklist in an analysis entry; every field is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ChecklistResponse(
    val checklistId: Long,
    val name: String,
    val type: Int
)
