/*
 * Reads and writes DeviceInformation as a JSON object with two keys, handing each value to the
 * adapter Moshi supplies for its type. Hardware information is mandatory, so a JSON null or an
 * absent key both raise an error. Network information is nullable and passes straight through, so
 * either a missing key or whatever null the delegate returns leaves it null.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.syncdevice.DeviceNetworkInformation

public class DeviceInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceHardwareInformation",
      "deviceNetworkInformation")

  private val deviceHardwareInformationAdapter: JsonAdapter<DeviceHardwareInformation> =
      moshi.adapter(DeviceHardwareInformation::class.java, emptySet(),
      "deviceHardwareInformation")

  private val deviceNetworkInformationAdapter: JsonAdapter<DeviceNetworkInformation?> =
      moshi.adapter(DeviceNetworkInformation::class.java, emptySet(),
      "deviceNetworkInformation")

  public override fun fromJson(reader: JsonReader): DeviceInformation {
    var deviceHardwareInformation: DeviceHardwareInformation? = null
    var deviceNetworkInformation: DeviceNetworkInformation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceHardwareInformation =
            deviceHardwareInformationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceHardwareInformation", "deviceHardwareInformation", reader)

        // The local is typed as nullable, so whatever the delegate returns, null included, is
        // stored with no unexpectedNull check.
        1 -> deviceNetworkInformation = deviceNetworkInformationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only hardware information can trigger missingProperty. Network information stays null when
    // its key never appeared.
    return DeviceInformation(
        deviceHardwareInformation = deviceHardwareInformation ?: throw
            Util.missingProperty("deviceHardwareInformation", "deviceHardwareInformation", reader),
        deviceNetworkInformation = deviceNetworkInformation
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceHardwareInformation")
    deviceHardwareInformationAdapter.toJson(writer, value_.deviceHardwareInformation)
    writer.name("deviceNetworkInformation")
    // The key is written even when the property is null, and the value's form is left to the
    // delegate adapter.
    deviceNetworkInformationAdapter.toJson(writer, value_.deviceNetworkInformation)
    writer.endObject()
  }

  /**
   * The initial capacity of 39 matches the length of GeneratedJsonAdapter(DeviceInformation).
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeviceInformation").append(')') }
}
