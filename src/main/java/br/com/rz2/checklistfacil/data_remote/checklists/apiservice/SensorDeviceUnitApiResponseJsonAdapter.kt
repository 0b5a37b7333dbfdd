/*
 * Reads and writes a sensor unit's JSON object with Moshi, matching keys by their position in
 * options and passing each value to a per-type adapter. fromJson gathers fields into locals and
 * tracks in a bit mask which of the four nullable fields appeared. It then builds the object
 * through the primary constructor, or through a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SensorDeviceUnitApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SensorDeviceUnitApiResponse>() {
  /**
   * The index in this list is what selectName returns, so the when branches 0 to 7 must keep this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lowerMargin",
      "upperMargin", "measurementType", "lastValue", "lastValueAt", "sensorCenterId")

  /**
   * Shared by id, measurementType and sensorCenterId; a JSON null for any of them makes fromJson
   * throw rather than store it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Also used for upperMargin and lastValue; a JSON null is accepted and stored as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lowerMargin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastValueAt")

  /**
   * Filled on the first decode that needs defaults, so later decodes skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SensorDeviceUnitApiResponse>? = null

  override fun fromJson(reader: JsonReader): SensorDeviceUnitApiResponse {
    // All bits start set; bit n stands for constructor parameter n, and clearing it marks that
    // parameter as supplied. Only bits 2, 3, 5 and 6 are ever cleared.
    var mask_ = -1
    var id: Int? = null
    var name: String? = null
    var lowerMargin: Double? = null
    var upperMargin: Double? = null
    var measurementType: Int? = null
    var lastValue: Double? = null
    var lastValueAt: String? = null
    var sensorCenterId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)


        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)


        }
        2 -> {
          lowerMargin = nullableDoubleAdapter.fromJson(reader)
          // Cleared even when the value is a JSON null, so an explicit null overrides the
          // constructor default instead of falling back to it.
          mask_ = mask_ and 0xfffffffb.toInt()


        }
        3 -> {
          upperMargin = nullableDoubleAdapter.fromJson(reader)
          mask_ = mask_ and 0xfffffff7.toInt()


        }
        4 -> {
          measurementType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measurementType", "measurementType", reader)
           // Non-null value.


        }
        5 -> {
          lastValue = nullableDoubleAdapter.fromJson(reader)
          mask_ = mask_ and 0xffffffdf.toInt()


        }
        6 -> {
          lastValueAt = nullableStringAdapter.fromJson(reader)
          mask_ = mask_ and 0xffffffbf.toInt()


        }
        7 -> {
          sensorCenterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorCenterId", "sensorCenterId", reader)
           // Non-null value.


        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff93 is -1 with bits 2, 3, 5 and 6 cleared. Example: JSON whose only nullable keys are
    // lowerMargin and upperMargin leaves mask at 0xfffffff3, so the else branch runs with bits 5
    // and 6 still set.
    if (mask_ == 0xffffff93.toInt()) {
      // Every optional property was present, so the primary constructor can be called directly.
      return SensorDeviceUnitApiResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        lowerMargin = lowerMargin,
        upperMargin = upperMargin,
        measurementType = measurementType ?: throw Util.missingProperty("measurementType",
            "measurementType", reader),
        lastValue = lastValue,
        lastValueAt = lastValueAt,
        sensorCenterId = sensorCenterId ?: throw Util.missingProperty("sensorCenterId",
            "sensorCenterId", reader)
      )
    } else {
      // Some optional properties were missing; call the synthetic defaults constructor reflectively.
      @Suppress("UNCHECKED_CAST")
      val constructor :
          Constructor<SensorDeviceUnitApiResponse> =
          this.constructorRef ?: SensorDeviceUnitApiResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Double::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared constructor: the eight properties, then the mask naming the
      // parameters to replace with defaults, then null for the marker parameter. Required values
      // absent from the JSON still throw missingProperty here.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          lowerMargin,
          upperMargin,
          measurementType ?: throw Util.missingProperty("measurementType", "measurementType",
              reader),
          lastValue,
          lastValueAt,
          sensorCenterId ?: throw Util.missingProperty("sensorCenterId", "sensorCenterId", reader),
          mask_,
          null
      )
    }
  }

  /**
   * Rejects a null root value instead of writing it; nullable fields inside the object go through
   * the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: SensorDeviceUnitApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lowerMargin")
    nullableDoubleAdapter.toJson(writer, value_.lowerMargin)
    writer.name("upperMargin")
    nullableDoubleAdapter.toJson(writer, value_.upperMargin)
    writer.name("measurementType")
    intAdapter.toJson(writer, value_.measurementType)
    writer.name("lastValue")
    nullableDoubleAdapter.toJson(writer, value_.lastValue)
    writer.name("lastValueAt")
    nullableStringAdapter.toJson(writer, value_.lastValueAt)
    writer.name("sensorCenterId")
    intAdapter.toJson(writer, value_.sensorCenterId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SensorDeviceUnitApiResponse").append(')')
  }
}
