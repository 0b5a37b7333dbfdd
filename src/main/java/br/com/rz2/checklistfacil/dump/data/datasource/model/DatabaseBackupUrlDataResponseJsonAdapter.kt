/*
 * Reads and writes DatabaseBackupUrlDataResponse as a JSON object with one field, id, through
 * Moshi's int adapter. fromJson matches names against a prebuilt options table, skips unknown keys
 * and builds the object only after the closing brace. toJson rejects a null value and writes just
 * id.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatabaseBackupUrlDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatabaseBackupUrlDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(${"DatabaseBackupUrlDataResponse"})"

  override fun fromJson(reader: JsonReader): DatabaseBackupUrlDataResponse {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails at once with unexpectedNull; a repeated id keeps the last value
        // read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without id, such as {}, fails here with missingProperty.
    return DatabaseBackupUrlDataResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatabaseBackupUrlDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
