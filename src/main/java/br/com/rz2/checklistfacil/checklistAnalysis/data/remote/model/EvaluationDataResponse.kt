/*
 * Describes one evaluation record parsed from JSON; only user is declared nullable, and every
 * other property is a non-null type.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationDataResponse(
    val evaluationId: Long,
    val uuid: String,
    val checklist: ChecklistResponse,
    val unit: UnitResponse,
    val status: Int,
    val platform: String,
    val startedAt: String,
    val user: UserDataResponse?,
    val evaluationHistory: List<EvaluationHistoryResponse>
)
