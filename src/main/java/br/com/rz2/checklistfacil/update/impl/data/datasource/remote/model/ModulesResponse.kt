package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.e_2
import com.squareup.moshi.g_2

/**
 * JSON keys use snake case for the two contract modules; see the e_2 names.
 */
@g_2(generateAdapter = true)
data class ModulesResponse(
    var units: UnitsResponse? = null,
    @e_2(name = "supply_contracts")
    var supplyContracts: SupplyContractsResponse? = null,
    @e_2(name = "purchase_orders")
    var purchaseOrders: PurchaseOrdersResponse? = null
)
