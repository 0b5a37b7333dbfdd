/*
 * Pairs the list of evaluation records parsed from JSON with the accompanying meta object.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistInAnalysisResponse(
    val data: List<EvaluationDataResponse>,
    val meta: MetaResponse
)
