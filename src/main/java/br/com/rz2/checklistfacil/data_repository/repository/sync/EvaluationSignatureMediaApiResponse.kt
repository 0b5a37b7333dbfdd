/*
 * Nullable id and file pair that Moshi maps from and to JSON.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationSignatureMediaApiResponse(
    var id: Int? = null,
    var file: String? = null
)
