/*
 * Converts RecognizeImageRequest to and from JSON objects with the keys "itemId", "filenames" and
 * "previousAnswers". fromJson reads the keys in any order into nullable locals and records in a
 * bit mask whether the defaulted previousAnswers key appeared. After the closing brace it either
 * calls the plain constructor or makes a reflective call that lets Kotlin supply the default. That
 * reflective constructor is looked up on first need and cached in a shared field.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecognizeImageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecognizeImageRequest>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("RecognizeImageRequest")
      append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "filenames",
      "previousAnswers")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val filenamesAdapter: JsonAdapter<List<String>> =
  moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "filenames")

  private val previousAnswersAdapter: JsonAdapter<List<PreviousAnswer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreviousAnswer::class.java),
      emptySet(), "previousAnswers")

  @Volatile
  private var constructorRef: Constructor<RecognizeImageRequest>? = null

  public override fun fromJson(reader: JsonReader): RecognizeImageRequest {
    var itemId: Int? = null
    var filenames: List<String>? = null
    var previousAnswers: List<PreviousAnswer>? = null
    // All bits start set; bit 2 (value 4) stands for previousAnswers, the third constructor
    // parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        1 -> filenames = filenamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filenames",
            "filenames", reader)
        2 -> {
          previousAnswers = previousAnswersAdapter.fromJson(reader)
          // Cleared whatever the value read: -1 and 0xfffffffb gives -5, which the check below
          // sends to the direct constructor.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecognizeImageRequest(
          itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          filenames = filenames ?: throw Util.missingProperty("filenames", "filenames", reader),
          previousAnswers = previousAnswers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecognizeImageRequest> = this.constructorRef ?:
          RecognizeImageRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is still -1 here, so Kotlin's defaults constructor substitutes the declared null for
      // previousAnswers; the trailing null fills the DefaultConstructorMarker slot, and a missing
      // itemId or filenames still throws first.
      localConstructor.newInstance(
          itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          filenames ?: throw Util.missingProperty("filenames", "filenames", reader),
          previousAnswers,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecognizeImageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("filenames")
    filenamesAdapter.toJson(writer, value_.filenames)
    writer.name("previousAnswers")
    // previousAnswers is written even when null, so whether the output shows the key as null or
    // drops it depends on this adapter and the writer's serializeNulls setting.
    previousAnswersAdapter.toJson(writer, value_.previousAnswers)
    writer.endObject()
  }
}
