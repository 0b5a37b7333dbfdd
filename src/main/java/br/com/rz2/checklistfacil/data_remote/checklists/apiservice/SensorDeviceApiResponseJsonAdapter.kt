/*
 * Reads and writes SensorDeviceApiResponse as a JSON object with six keys, passing each value to a
 * nullable Moshi adapter for its type. fromJson matches keys against the options table and records
 * in a bit mask which keys appeared. It then calls either the primary constructor or a defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the same
 * six keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SensorDeviceApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SensorDeviceApiResponse>() {
  /**
   * The index order here must match the when branches in fromJson: id is 0, up to hasSensors at 5.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "name", "lastMeasure", "status", "unitId", "hasSensors")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasSensors")

  /**
   * If two calls race on first use, each may look the constructor up; both find the same one.
   */
  @Volatile
  private var constructorRef: Constructor<SensorDeviceApiResponse>? = null

  override fun fromJson(reader: JsonReader): SensorDeviceApiResponse {
    // All bits start set, and each key read clears its own bit (id is bit 0, up to hasSensors at
    // bit 5). A bit still set means that parameter should take its default.
    var mask0 = -1
    var id: Long? = null
    var name: String? = null
    var lastMeasure: String? = null
    var status: Int? = null
    var unitId: Int? = null
    var hasSensors: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key given as JSON null still clears its bit, so presence, not value, decides whether
          // the default is used.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          lastMeasure = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          unitId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          hasSensors = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Once all six low bits are cleared, only the upper bits remain, giving 0xffffffc0. Example:
    // if only id and name arrive, the mask is 0xfffffffc and the else branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SensorDeviceApiResponse(
          id = id,
          name = name,
          lastMeasure = lastMeasure,
          status = status,
          unitId = unitId,
          hasSensors = hasSensors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SensorDeviceApiResponse> = this.constructorRef ?:
          SensorDeviceApiResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their declared defaults;
      // the final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          lastMeasure,
          status,
          unitId,
          hasSensors,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether null entries appear in the output
   * depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: SensorDeviceApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("lastMeasure")
    nullableStringAdapter.toJson(writer, value_.lastMeasure)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("unitId")
    nullableIntAdapter.toJson(writer, value_.unitId)
    writer.name("hasSensors")
    nullableBooleanAdapter.toJson(writer, value_.hasSensors)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SensorDeviceApiResponse").append(')') }
}
