/*
 * Converts EvaluationSignatureMediaApiResponse to and from JSON objects with keys id and file,
 * handing each value to a nullable Moshi adapter. fromJson reads fields in any order, skips
 * unknown keys and tracks in a bitmask which known keys appeared. When both keys appeared it calls
 * the primary constructor. Otherwise it calls the Kotlin default-arguments constructor, which is
 * found by reflection once and kept in constructorRef, and passes the mask so absent properties
 * take their defaults. toJson writes both keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EvaluationSignatureMediaApiResponseJsonAdapter(
  moshi: Moshi
): JsonAdapter<EvaluationSignatureMediaApiResponse>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "file")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, setOf(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, setOf(), "file")

  @Volatile
  private var constructorRef: Constructor<EvaluationSignatureMediaApiResponse>? = null

  override fun fromJson(reader: JsonReader): EvaluationSignatureMediaApiResponse {
    var id: Int? = null
    var file: String? = null

    // Each cleared bit marks a property that was present in the JSON
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and its bit is already clear.
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          file = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Starting from -1 and clearing bits 1 and 2 gives -4, which means both keys were read.
    return if (mask == -4) {
      EvaluationSignatureMediaApiResponse(id, file)
    } else {
      val localConstructor: Constructor<EvaluationSignatureMediaApiResponse>? =
        constructorRef
      constructorRef = if (localConstructor == null) {
        // The trailing Int is the mask of properties to default, and the marker separates this
        // synthetic constructor from the primary one.
        EvaluationSignatureMediaApiResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
      } else {
        localConstructor
      }.also {
        this.constructorRef = it
      }

      val instance: EvaluationSignatureMediaApiResponse = constructorRef!!.newInstance(
        id,
        file,
        mask,
        null
      )
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: EvaluationSignatureMediaApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)
    writer.endObject()
  }

  /**
   * Capacity 22 covers the 21 characters of GeneratedJsonAdapter( plus the closing parenthesis.
   */
  override fun toString(): String =
    StringBuilder(
      "EvaluationSignatureMediaApiResponse"
        .length + 22
    )
      .append("GeneratedJsonAdapter(")
      .append("EvaluationSignatureMediaApiResponse")
      .append(')')
      .toString()
}
