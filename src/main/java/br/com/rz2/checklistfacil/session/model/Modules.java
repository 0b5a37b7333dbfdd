/*
 * Gson model grouping the purchase order, supply contract and units sections; the two int
 * constants are not read inside this class.
 */
package br.com.rz2.checklistfacil.session.model;

import com.google.gson.annotations.SerializedName;

public class Modules {
    public static final int MODULE_PURCHASE_ORDERS = 5;
    public static final int MODULE_SUPPLY_CONTRACTS = 4;

    @SerializedName("purchase_orders") public PurchaseOrders purchaseOrders;
    @SerializedName("supply_contracts") public SupplyContracts supplyContracts;
    public Units units;
}
