/*
 * Converts RecognizeImageRequestV2 to and from JSON objects with the keys "itemId", "filename" and
 * "previousAnswers". Reading accepts keys in any order, ignores unknown ones, and requires itemId
 * and filename to be present and non-null. A mask records whether previousAnswers appeared. The
 * mask selects between the ordinary constructor and a cached reflective constructor that applies
 * the Kotlin default. Writing emits the three keys in a fixed order through the delegate adapters
 * created from the given Moshi instance.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecognizeImageRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<RecognizeImageRequestV2>()
    {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(")
      append("RecognizeImageRequestV2")
      append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "filename",
      "previousAnswers")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val filenameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filename")

  private val previousAnswersAdapter: JsonAdapter<List<PreviousAnswer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreviousAnswer::class.java),
      emptySet(), "previousAnswers")

  /**
   * Reflective constructor cached after the first fromJson call that lacks previousAnswers;
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<RecognizeImageRequestV2>? = null

  public override fun fromJson(reader: JsonReader): RecognizeImageRequestV2 {
    var itemId: Int? = null
    var filename: String? = null
    var previousAnswers: List<PreviousAnswer>? = null
    // Bit 2 (value 4) tracks previousAnswers, the third constructor parameter; -1 means no
    // defaulted parameter has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = itemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)

        1 -> filename = filenameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
            "filename", reader)

        2 -> {
          previousAnswers = previousAnswersAdapter.fromJson(reader)
          // Clearing bit 2 turns -1 into -5, so a payload containing previousAnswers, even with a
          // null value, takes the direct path below.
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
    // Example: {"itemId":3,"filename":"a.jpg"} leaves mask0 at -1 and goes to the reflective
    // branch, while adding "previousAnswers":[] makes it -5 and calls the constructor directly.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecognizeImageRequestV2(
          itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          filename = filename ?: throw Util.missingProperty("filename", "filename", reader),
          previousAnswers = previousAnswers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RecognizeImageRequestV2> = this.constructorRef ?:
          RecognizeImageRequestV2::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the defaults constructor's order: the three properties, then mask0 so
      // Kotlin knows previousAnswers needs its default, then null for the marker parameter.
      localConstructor.newInstance(
          itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          filename ?: throw Util.missingProperty("filename", "filename", reader),
          previousAnswers,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecognizeImageRequestV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("filename")
    filenameAdapter.toJson(writer, value_.filename)
    writer.name("previousAnswers")
    // A null previousAnswers is still handed to its adapter, so how it appears in the output
    // depends on that adapter and on the writer's serializeNulls setting.
    previousAnswersAdapter.toJson(writer, value_.previousAnswers)
    writer.endObject()
  }
}
