/*
 * Nullable id, itemId and file, defaulting to null, mapped by Moshi.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemSignatureMediaApiResponse(
  var id: Int? = null,
  var itemId: Int? = null,
  var file: String? = null
)
