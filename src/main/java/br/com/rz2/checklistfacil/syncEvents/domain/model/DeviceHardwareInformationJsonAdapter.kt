/*
 * Converts DeviceHardwareInformation to and from a JSON object with Moshi, using one key per
 * constructor property. The four Long fields share one delegate adapter, as do the three String
 * fields, while Int and Boolean each get their own. Reading matches each name against a prebuilt
 * option table and stores the value in a nullable local. The object is built only after the whole
 * JSON object has been consumed, so key order in the input does not matter. Writing emits all nine
 * keys in declaration order.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceHardwareInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceHardwareInformation>() {
  /**
   * The index order here must match the branches in fromJson: selectName returns the position of
   * the matched name (for example, "batteryLevel" yields 4) and returns -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freeRam",
      "ramInUsage",
      "freeDisk",
      "diskUsage",
      "batteryLevel",
      "batteryStatus",
      "model",
      "manufacture",
      "lowMemory")

  /**
   * The last argument is only the field name Moshi reports in errors. The same adapter serves all
   * four Long properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "freeRam")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "batteryLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "batteryStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "lowMemory")

  /**
   * The reader must be positioned at the start of an object. A JsonDataException from Util is
   * thrown when a known key holds JSON null or when any of the nine keys is absent.
   */
  override public fun fromJson(reader: JsonReader): DeviceHardwareInformation {
    var freeRam: Long? = null
    var ramInUsage: Long? = null
    var freeDisk: Long? = null
    var diskUsage: Long? = null
    var batteryLevel: Int? = null
    var batteryStatus: String? = null
    var model: String? = null
    var manufacture: String? = null
    var lowMemory: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, since each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        0 -> freeRam = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeRam",
            "freeRam", reader)

        1 -> ramInUsage = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ramInUsage",
            "ramInUsage", reader)

        2 -> freeDisk = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeDisk",
            "freeDisk", reader)

        3 -> diskUsage = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diskUsage",
            "diskUsage", reader)

        4 -> batteryLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryLevel",
            "batteryLevel", reader)

        5 -> batteryStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryStatus",
            "batteryStatus", reader)

        6 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)

        7 -> manufacture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacture",
            "manufacture", reader)

        8 -> lowMemory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowMemory",
            "lowMemory", reader)

        -1 -> {
          // The unknown name and its whole value, including any nested object or array, are
          // consumed so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, and the first such property in
    // argument order raises missingProperty. For input {"freeRam":1}, the error names ramInUsage.
    return DeviceHardwareInformation(
        freeRam = freeRam ?: throw Util.missingProperty("freeRam", "freeRam", reader),
        ramInUsage = ramInUsage ?: throw Util.missingProperty("ramInUsage", "ramInUsage", reader),
        freeDisk = freeDisk ?: throw Util.missingProperty("freeDisk", "freeDisk", reader),
        diskUsage = diskUsage ?: throw Util.missingProperty("diskUsage", "diskUsage", reader),
        batteryLevel = batteryLevel ?: throw Util.missingProperty("batteryLevel", "batteryLevel",
            reader),
        batteryStatus = batteryStatus ?: throw Util.missingProperty("batteryStatus",
            "batteryStatus", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        manufacture = manufacture ?: throw Util.missingProperty("manufacture", "manufacture",
            reader),
        lowMemory = lowMemory ?: throw Util.missingProperty("lowMemory", "lowMemory", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: DeviceHardwareInformation?): Unit {
    // A null top-level value is rejected rather than written as JSON null. Callers needing that
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, in declaration order, whatever order it was read in, because
    // all properties are non-null.
    writer.beginObject()
    writer.name("freeRam")
    longAdapter.toJson(writer, value_.freeRam)
    writer.name("ramInUsage")
    longAdapter.toJson(writer, value_.ramInUsage)
    writer.name("freeDisk")
    longAdapter.toJson(writer, value_.freeDisk)
    writer.name("diskUsage")
    longAdapter.toJson(writer, value_.diskUsage)
    writer.name("batteryLevel")
    intAdapter.toJson(writer, value_.batteryLevel)
    writer.name("batteryStatus")
    stringAdapter.toJson(writer, value_.batteryStatus)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("manufacture")
    stringAdapter.toJson(writer, value_.manufacture)
    writer.name("lowMemory")
    booleanAdapter.toJson(writer, value_.lowMemory)
    writer.endObject()
  }

  /**
   * The initial capacity of 47 equals the length of the produced text,
   * GeneratedJsonAdapter(DeviceHardwareInformation).
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceHardwareInformation").append(')') }
}
