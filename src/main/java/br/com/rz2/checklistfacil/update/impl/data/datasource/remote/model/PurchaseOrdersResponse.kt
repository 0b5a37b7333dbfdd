package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.g_2

/**
 * Enabled is null when the key is absent, which is distinct from false.
 */
@g_2(generateAdapter = true)
data class PurchaseOrdersResponse(
    var enabled: Boolean? = null,
)
