/*
 * Seven nullable fields describing an item signature, all defaulting to null, which Moshi maps
 * from and to JSON.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemSignatureMediaApiModel(
  var responsible: String? = null,
  var file: String? = null,
  var insertionDate: String? = null,
  var id: Int? = null,
  var itemId: Int? = null,
  var office: String? = null,
  var extra: String? = null
)
