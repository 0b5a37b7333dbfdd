/*
 * Response body wrapping a list of status items, empty when data is absent.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadStatusResponse(
    @Json(name = "data") val data: List<PayloadStatusItem> = emptyList()
)
