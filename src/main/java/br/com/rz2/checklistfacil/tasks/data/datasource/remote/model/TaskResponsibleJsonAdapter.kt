/*
 * Converts a TaskResponsible to and from a JSON object with the two string keys "email" and
 * "name", using Moshi's streaming reader and writer. fromJson reads keys in any order into
 * nullable locals, skips keys it does not know, and builds the object only after the closing
 * brace, once both keys have been seen. toJson always writes both keys, "email" first.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskResponsibleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponsible>() {
  /**
   * The index of each string here is the branch number in fromJson's when: 0 fills email and 1
   * fills name, so reordering these strings swaps the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name")

  /**
   * A single String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TaskResponsible").append(')') }

  @Suppress("DEPRECATION", "WARNINGS")
  public override fun fromJson(reader: JsonReader): TaskResponsible {
    var email: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once instead of being stored. A repeated key just
        // overwrites the value read earlier.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and then its value are both consumed, so the next hasNext call starts at the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here. For example, {"email":"a@b"}
    // throws missingProperty for "name".
    return TaskResponsible(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaskResponsible?) {
    // Null input is rejected, so a caller with nullable values must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
