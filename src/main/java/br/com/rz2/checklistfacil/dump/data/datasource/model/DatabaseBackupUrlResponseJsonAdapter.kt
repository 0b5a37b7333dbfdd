/*
 * Converts DatabaseBackupUrlResponse to and from JSON with one adapter per field type. fromJson
 * records in a bit mask which defaulted fields (isSuccess, data) were actually present. It then
 * either calls the constructor directly or calls Kotlin's synthetic defaults constructor through
 * reflection, caching that constructor for later calls. toJson writes all four keys, data included
 * even when null.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DatabaseBackupUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatabaseBackupUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSuccess", "data", "message",
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccess")

  private val dataAdapter: JsonAdapter<DatabaseBackupUrlDataResponse?> =
      moshi.adapter(DatabaseBackupUrlDataResponse::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(${"DatabaseBackupUrlResponse"})"

  override fun fromJson(reader: JsonReader): DatabaseBackupUrlResponse {
    // Starts at false, not null, so a value can always be passed on. When the key is absent, the
    // mask makes the constructor use the declared default instead.
    var isSuccess: Boolean? = false
    var data: DatabaseBackupUrlDataResponse? = null
    var message: String? = null
    var code: Int? = null
    reader.beginObject()
    // All bits set means every default is still pending; bit 0 stands for isSuccess and bit 1 for
    // data.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
              "isSuccess", reader)
          // Clearing bit 0 marks isSuccess as supplied; for example, -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike the other fields, a JSON null is accepted here and stored as null.
          data = dataAdapter.fromJson(reader)
          // Clearing bit 1 marks data as supplied; with bit 0 also cleared the mask reaches
          // 0xfffffffc.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Missing message or code is not caught in the loop; that check happens only when the
        // object is built below.
        3 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when both isSuccess and data appeared are no defaults needed. If data alone is absent,
    // the mask stays 0xfffffffd and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DatabaseBackupUrlResponse(
          isSuccess = isSuccess ?: false,
          data = data,
          message = message ?: throw Util.missingProperty("message", "message", reader),
          code = code ?: throw Util.missingProperty("code", "code", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          DatabaseBackupUrlResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              DatabaseBackupUrlDataResponse::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}
      // The trailing mask0 tells the synthetic constructor which parameters take their defaults (a
      // set bit means use the default), and null fills the DefaultConstructorMarker slot.
      return constructor.newInstance(
          isSuccess,
          data,
          message ?: throw Util.missingProperty("message", "message", reader),
          code ?: throw Util.missingProperty("code", "code", reader),
          mask0,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<DatabaseBackupUrlResponse>? = null

  /**
   * Writes every field unconditionally, so output always has all four keys even when data is null.
   */
  override fun toJson(writer: JsonWriter, value_: DatabaseBackupUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSuccess")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
