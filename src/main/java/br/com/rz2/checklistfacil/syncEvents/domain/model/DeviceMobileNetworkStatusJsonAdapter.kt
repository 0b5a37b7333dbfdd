/*
 * Reads and writes DeviceMobileNetworkStatus as a flat JSON object with eight keys, using one
 * shared Moshi adapter per value type. fromJson gathers values into nullable locals in whatever
 * order the keys arrive, and builds the data class only after the object closes. toJson writes the
 * same eight keys in a fixed order.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceMobileNetworkStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceMobileNetworkStatus>() {
  /**
   * The key order here sets the indices selectName returns, so networkType is 0 and uploadRate is
   * 7, matching the when branches below; reordering only one side swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("networkType", "networkState",
      "networkRoaming", "networkAvailable", "networkConnected", "courierName", "downloadRate",
      "uploadRate")

  /**
   * One String adapter serves networkType, networkState and courierName, even though only
   * networkType is named here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "networkType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "networkRoaming")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "downloadRate")

  override fun fromJson(reader: JsonReader): DeviceMobileNetworkStatus {
    // A null local means the key has not been seen yet; a key that appears twice overwrites the
    // earlier value.
    var networkType: String? = null
    var networkState: String? = null
    var networkRoaming: Boolean? = null
    var networkAvailable: Boolean? = null
    var networkConnected: Boolean? = null
    var courierName: String? = null
    var downloadRate: Long? = null
    var uploadRate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key outside options without consuming it, so both the name
          // and its value must be skipped; {"foo":1,"networkType":"LTE"} ignores foo and keeps
          // reading.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for this field ends in a JsonDataException and never reaches the
          // data class.
          networkType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkType", "networkType", reader)
        }
        1 -> {
          networkState = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkState", "networkState", reader)
        }
        2 -> {
          networkRoaming = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkRoaming", "networkRoaming", reader)
        }
        3 -> {
          networkAvailable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkAvailable", "networkAvailable", reader)
        }
        4 -> {
          networkConnected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkConnected", "networkConnected", reader)
        }
        5 -> {
          courierName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("courierName", "courierName", reader)
        }
        6 -> {
          downloadRate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("downloadRate", "downloadRate", reader)
        }
        7 -> {
          uploadRate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("uploadRate", "uploadRate", reader)
        }
      }
    }
    // endObject runs before the checks below, so a missing key is reported only after the whole
    // object has been read.
    reader.endObject()
    // There are no defaults: an object lacking only uploadRate still throws through
    // Util.missingProperty, even with the other seven keys present.
    return DeviceMobileNetworkStatus(
        networkType = networkType ?: throw Util.missingProperty("networkType", "networkType",
            reader),
        networkState = networkState ?: throw Util.missingProperty("networkState", "networkState",
            reader),
        networkRoaming = networkRoaming ?: throw Util.missingProperty("networkRoaming",
            "networkRoaming", reader),
        networkAvailable = networkAvailable ?: throw Util.missingProperty("networkAvailable",
            "networkAvailable", reader),
        networkConnected = networkConnected ?: throw Util.missingProperty("networkConnected",
            "networkConnected", reader),
        courierName = courierName ?: throw Util.missingProperty("courierName", "courierName",
            reader),
        downloadRate = downloadRate ?: throw Util.missingProperty("downloadRate", "downloadRate",
            reader),
        uploadRate = uploadRate ?: throw Util.missingProperty("uploadRate", "uploadRate", reader)
    )
  }

  /**
   * Null is refused here; callers needing nullable output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DeviceMobileNetworkStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("networkType")
    stringAdapter.toJson(writer, value_.networkType)
    writer.name("networkState")
    stringAdapter.toJson(writer, value_.networkState)
    writer.name("networkRoaming")
    booleanAdapter.toJson(writer, value_.networkRoaming)
    writer.name("networkAvailable")
    booleanAdapter.toJson(writer, value_.networkAvailable)
    writer.name("networkConnected")
    booleanAdapter.toJson(writer, value_.networkConnected)
    writer.name("courierName")
    stringAdapter.toJson(writer, value_.courierName)
    writer.name("downloadRate")
    longAdapter.toJson(writer, value_.downloadRate)
    writer.name("uploadRate")
    longAdapter.toJson(writer, value_.uploadRate)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 25 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceMobileNetworkStatus").append(')')
  }
}
