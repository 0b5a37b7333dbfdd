package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.f_2
import com.squareup.moshi.k_2
import com.squareup.moshi.q_2
import com.squareup.moshi.t_2

import java.lang.reflect.Constructor

import oi.X_2

import sg.c_2

class ModulesResponseJsonAdapter(
  moshi: t_2
) : f_2<ModulesResponse>() {
  private val options: k_2.a_2 = k_2.a_2.a("units", "supply_contracts", "purchase_orders")

  private val nullableUnitsResponseAdapter: f_2<UnitsResponse?> =
      moshi.f(UnitsResponse::class.java, X_2.d(), "units")

  private val nullableSupplyContractsResponseAdapter: f_2<SupplyContractsResponse?> =
      moshi.f(SupplyContractsResponse::class.java, X_2.d(), "supplyContracts")

  private val nullablePurchaseOrdersResponseAdapter: f_2<PurchaseOrdersResponse?> =
      moshi.f(PurchaseOrdersResponse::class.java, X_2.d(), "purchaseOrders")

  @Volatile
  private var constructorRef: Constructor<ModulesResponse>? = null

  override fun fromJson(reader: k_2): ModulesResponse {
    var units: UnitsResponse? = null
    var supplyContracts: SupplyContractsResponse? = null
    var purchaseOrders: PurchaseOrdersResponse? = null
    // Bits 0 to 2 track units, supply_contracts and purchase_orders; each is cleared once its key
    // is read.
    var mask0 = -1
    reader.d()
    while (reader.p()) {
      when (reader.j0(options)) {
        -1 -> {
          // Skips an unrecognised key and its whole value, including nested objects.
          reader.u0()
          reader.w0()
        }
        0 -> {
          units = nullableUnitsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          supplyContracts = nullableSupplyContractsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          purchaseOrders = nullablePurchaseOrdersResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.l()
    // 0xfffffff8 means all three low bits are clear, so every key was present and no defaults are
    // needed.
    return if (mask0 == 0xfffffff8.toInt()) {
      ModulesResponse(
          units = units,
          supplyContracts = supplyContracts,
          purchaseOrders = purchaseOrders
      )
    } else {
      // With any key absent, the reflective defaults constructor uses mask0 to choose which
      // arguments take the declared defaults.
      val localConstructor = this.constructorRef ?: kotlin.run {
        val constructor = ModulesResponse::class.java.getDeclaredConstructor(
          UnitsResponse::class.java,
          SupplyContractsResponse::class.java, PurchaseOrdersResponse::class.java,
          Int::class.javaPrimitiveType, c_2.c)
        // The volatile cache means later parses skip the reflection lookup.
        this.constructorRef = constructor
        constructor
      }
      localConstructor.newInstance(
          units,
          supplyContracts,
          purchaseOrders,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; use nullSafe for nullable positions.
   */
  override fun toJson(writer: q_2, value_: ModulesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.H("units")
    nullableUnitsResponseAdapter.toJson(writer, value_.units)
    // Keys are written in snake case to match what fromJson reads.
    writer.H("supply_contracts")
    nullableSupplyContractsResponseAdapter.toJson(writer, value_.supplyContracts)
    writer.H("purchase_orders")
    nullablePurchaseOrdersResponseAdapter.toJson(writer, value_.purchaseOrders)
    writer.m()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ModulesResponse").append(')') }
}
