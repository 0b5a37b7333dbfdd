/*
 * Moshi model for a JSON object grouping three optional module settings, each left null when its
 * key is missing.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModulesApiModel(
    @Json(name = "units") val units: UnitsApiModel? = null,
    @Json(name = "supply_contracts") val supplyContracts: SupplyContractsApiModel? = null,
    @Json(name = "purchase_orders") val purchaseOrders: PurchaseOrdersApiModel? = null
)
