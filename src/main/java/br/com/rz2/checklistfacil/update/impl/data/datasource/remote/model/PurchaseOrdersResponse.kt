/*
 * Holds one optional enabled flag, which is null when the key is absent.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseOrdersResponse(
    var enabled: Boolean? = null,
)
