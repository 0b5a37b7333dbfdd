/*
 * Holds two optional page numbers, current and last, for JSON conversion.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaResponse(
  val currentPage: Int?,
  val lastPage: Int?
)
