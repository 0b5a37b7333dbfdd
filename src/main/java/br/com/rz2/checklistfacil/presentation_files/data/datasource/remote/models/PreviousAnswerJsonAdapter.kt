/*
 * Reads and writes PreviousAnswer as a JSON object with the keys "itemId" and "answer" through
 * Moshi. Both delegate adapters are taken from the Moshi instance once, at construction, and
 * reused on every call. fromJson collects the two values in any order and skips unrecognized keys.
 * It builds the object only after the closing brace, so a missing key or a null value fails with a
 * JsonDataException that carries the reader's path. toJson writes both keys in a fixed order.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviousAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<PreviousAnswer>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("PreviousAnswer")
      append(')')
  }

  /**
   * selectName returns the index of the matched name in this list, so 0 means itemId and 1 means
   * answer; reordering these strings requires reordering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "answer")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val answerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  public override fun fromJson(reader: JsonReader): PreviousAnswer {
    var itemId: Int? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviousAnswer(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PreviousAnswer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("answer")
    answerAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
