/*
 * Converts CompanyApiModel to and from a JSON object with Moshi. It matches each key by its
 * position in a name table and hands each value to a String or Int adapter taken from the Moshi
 * instance. fromJson accepts keys in any order and builds the model only after the object closes.
 * toJson always writes logo, color and tenant in that fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompanyApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyApiModel>() {
  /**
   * selectName returns an index into this list, so 0, 1 and 2 below map to logo, color and tenant;
   * reordering the list would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logo", "color", "tenant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "tenant")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CompanyApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): CompanyApiModel {
    var logo: String? = null
    var color: String? = null
    var tenant: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        2 -> tenant = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant", "tenant",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"logo":"a","color":"b"} fails here with
    // a missing-property error for tenant, while an explicit JSON null already failed inside the
    // loop.
    return CompanyApiModel(
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompanyApiModel?) {
    // A null model is refused rather than written out as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("tenant")
    intAdapter.toJson(writer, value_.tenant)
    writer.endObject()
  }
}
