/*
 * Holds one history entry, with an id, type, date and optional comment.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationHistoryResponse(
  val evaluationHistoryId: Long,
  val type: Int,
  val date: String,
  val comment: String?
)
