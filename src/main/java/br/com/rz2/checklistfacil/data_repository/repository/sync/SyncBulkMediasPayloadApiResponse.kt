/*
 * Holds evaluation and item signature media lists, both nullable and defaulting to null, with a
 * generated Moshi adapter.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncBulkMediasPayloadApiResponse (
    var evaluationSignatures: List<EvaluationSignatureMediaApiResponse>? = null,
    var itemSignatures: List<ItemSignatureMediaApiResponse>? = null
)
