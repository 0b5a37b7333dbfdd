package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys use snake case for the two contract modules; see the Json names.
 */
@JsonClass(generateAdapter = true)
data class ModulesResponse(
    var units: UnitsResponse? = null,
    @Json(name = "supply_contracts")
    var supplyContracts: SupplyContractsResponse? = null,
    @Json(name = "purchase_orders")
    var purchaseOrders: PurchaseOrdersResponse? = null
)
