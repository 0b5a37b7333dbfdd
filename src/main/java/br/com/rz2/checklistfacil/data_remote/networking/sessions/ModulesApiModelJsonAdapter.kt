/*
 * Reads and writes ModulesApiModel as a JSON object with the keys "units", "supply_contracts" and
 * "purchase_orders", handing each value to the Moshi adapter for its nested model. fromJson
 * accepts the keys in any order, records which ones appeared in a bit mask, and then picks between
 * the plain constructor and Kotlin's default-arguments constructor. That second constructor is
 * looked up by reflection when first needed and cached in constructorRef. toJson writes all three
 * keys in a fixed order and passes null values on to the nested adapters.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ModulesApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ModulesApiModel>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is units, 1 is
     * supply_contracts and 2 is purchase_orders.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "units",
            "supply_contracts",
            "purchase_orders",
        )
    private val nullableUnitsApiModelAdapter =
        moshi.adapter<UnitsApiModel?>(UnitsApiModel::class.java, emptySet(), "units")
    private val nullableSupplyContractsApiModelAdapter =
        moshi.adapter<SupplyContractsApiModel?>(SupplyContractsApiModel::class.java, emptySet(), "supplyContracts")
    private val nullablePurchaseOrdersApiModelAdapter =
        moshi.adapter<PurchaseOrdersApiModel?>(PurchaseOrdersApiModel::class.java, emptySet(), "purchaseOrders")

    @Volatile
    private var constructorRef: Constructor<ModulesApiModel>? = null

    override fun fromJson(reader: JsonReader): ModulesApiModel {
        var units: UnitsApiModel? = null
        var supplyContracts: SupplyContractsApiModel? = null
        var purchaseOrders: PurchaseOrdersApiModel? = null
        // The mask starts with every bit set, and each key found clears its own bit (bit 0 units,
        // bit 1 supply_contracts, bit 2 purchase_orders), so a bit still set means that property
        // was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    units = nullableUnitsApiModelAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    supplyContracts = nullableSupplyContractsApiModelAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    purchaseOrders = nullablePurchaseOrdersApiModelAdapter.fromJson(reader)
                    mask = mask and -5
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -8 means bits 0 to 2 are all cleared, so every key was present, even if its
        // value was null.
        if (mask == -8) {
            return ModulesApiModel(
                units = units,
                supplyContracts = supplyContracts,
                purchaseOrders = purchaseOrders,
            )
        }
        // Missing properties take their defaults through the synthetic default-args constructor.
        val localConstructor: Constructor<ModulesApiModel> = this.constructorRef
            ?: ModulesApiModel::class.java.getDeclaredConstructor(
                UnitsApiModel::class.java,
                SupplyContractsApiModel::class.java,
                PurchaseOrdersApiModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The set low bits tell this constructor which parameters to default; for example, with
        // only "units" present the mask is -2, so supplyContracts and purchaseOrders become null.
        return localConstructor.newInstance(units, supplyContracts, purchaseOrders, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModulesApiModel?,
    ) {
        // This adapter cannot write a null model itself; callers that want null output need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("units").also { nullableUnitsApiModelAdapter.toJson(writer, value_.units) }
        writer.name("supply_contracts")
        nullableSupplyContractsApiModelAdapter.toJson(writer, value_.supplyContracts)
        writer.name("purchase_orders")
        nullablePurchaseOrdersApiModelAdapter.toJson(writer, value_.purchaseOrders)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("ModulesApiModel").append(')')
        }
}
