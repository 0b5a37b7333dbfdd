/*
 * One evaluation signature entry of the bulk payload; its six fields are nullable, default to null
 * and match JSON keys by name.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluationSignatureMediaApiModel(
    var id: Int? = null,
    var office: String? = null,
    var extra: String? = null,
    var insertionDate: String? = null,
    var responsible: String? = null,
    var file: String? = null
)
