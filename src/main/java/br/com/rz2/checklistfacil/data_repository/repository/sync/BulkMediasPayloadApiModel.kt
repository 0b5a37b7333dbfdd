/*
 * Carries the item and evaluation signature lists of one bulk media payload; both are null by
 * default and serialized with Moshi.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulkMediasPayloadApiModel(
    var itemSignatures: List<ItemSignatureMediaApiModel>? = null,
    var evaluationSignatures: List<EvaluationSignatureMediaApiModel>? = null
)
