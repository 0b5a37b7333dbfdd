/*
 * Converts ModulesResponse to and from JSON, mapping the snake_case keys supply_contracts and
 * purchase_orders onto camelCase properties. Parsing follows the same scheme as the LoginResponse
 * adapter. A bitmask records which of the three keys were seen. It selects the plain constructor
 * when all three appear, and the cached default-argument constructor otherwise.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.internal.Util

class ModulesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModulesResponse>() {
  /**
   * Indexes 0 units, 1 supply_contracts and 2 purchase_orders must match the when branches; the
   * JSON names are matched, not the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("units", "supply_contracts", "purchase_orders")

  private val nullableUnitsResponseAdapter: JsonAdapter<UnitsResponse?> =
      moshi.adapter(UnitsResponse::class.java, emptySet(), "units")

  private val nullableSupplyContractsResponseAdapter: JsonAdapter<SupplyContractsResponse?> =
      moshi.adapter(SupplyContractsResponse::class.java, emptySet(), "supplyContracts")

  private val nullablePurchaseOrdersResponseAdapter: JsonAdapter<PurchaseOrdersResponse?> =
      moshi.adapter(PurchaseOrdersResponse::class.java, emptySet(), "purchaseOrders")

  /**
   * Filled on the first parse that misses a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<ModulesResponse>? = null

  override fun fromJson(reader: JsonReader): ModulesResponse {
    var units: UnitsResponse? = null
    var supplyContracts: SupplyContractsResponse? = null
    var purchaseOrders: PurchaseOrdersResponse? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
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
    reader.endObject()
    // 0xfffffff8 has only the low three bits clear. Example: a body with just units clears 0x1,
    // leaving 0xfffffffe, so supplyContracts and purchaseOrders take their declared defaults
    // through reflection.
    return if (mask0 == 0xfffffff8.toInt()) {
      ModulesResponse(
          units = units,
          supplyContracts = supplyContracts,
          purchaseOrders = purchaseOrders
      )
    } else {
      val localConstructor = this.constructorRef ?: kotlin.run {
        // The arguments are the three properties, the int mask and the default-constructor marker,
        // which is passed as null.
        val constructor = ModulesResponse::class.java.getDeclaredConstructor(
          UnitsResponse::class.java,
          SupplyContractsResponse::class.java, PurchaseOrdersResponse::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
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

  override fun toJson(writer: JsonWriter, value_: ModulesResponse?) {
    // A null value throws; wrap the adapter with nullSafe to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("units")
    nullableUnitsResponseAdapter.toJson(writer, value_.units)
    // Writes the snake_case names so the output keys match those that fromJson reads.
    writer.name("supply_contracts")
    nullableSupplyContractsResponseAdapter.toJson(writer, value_.supplyContracts)
    writer.name("purchase_orders")
    nullablePurchaseOrdersResponseAdapter.toJson(writer, value_.purchaseOrders)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ModulesResponse").append(')') }
}
