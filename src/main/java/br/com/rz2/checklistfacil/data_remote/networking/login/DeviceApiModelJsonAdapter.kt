/*
 * Converts DeviceApiModel to and from a JSON object with Moshi, routing all four fields through
 * one String adapter. fromJson gathers the keys in any order and checks that none is null or
 * missing only after the object closes. toJson writes id, manufacturer, version and information in
 * that fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceApiModel>() {
  /**
   * The positions in this list give the indexes 0 to 3 that selectName returns and that the when
   * branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "manufacturer", "version",
      "information")

  /**
   * A single String adapter serves all four fields because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeviceApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceApiModel {
    var id: String? = null
    var manufacturer: String? = null
    var version: String? = null
    var information: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacturer",
            "manufacturer", reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        3 -> information = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("information",
            "information", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject, so every key must have appeared; for example, a payload
    // without version throws a missing-property error naming version.
    return DeviceApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer",
            reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        information = information ?: throw Util.missingProperty("information", "information",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceApiModel?) {
    // A null model is refused rather than written out as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("information")
    stringAdapter.toJson(writer, value_.information)
    writer.endObject()
  }
}
