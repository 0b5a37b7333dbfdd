/*
 * Converts CatalogFieldOptionRequest to and from a JSON object with the keys id, value and order,
 * using Moshi's int and string adapters. Reading walks the object once and matches each key by its
 * index in options. It skips unknown keys and throws on an explicit null. Each key it reads clears
 * one bit of mask0. When all three keys are present the primary constructor is called; otherwise
 * the defaults constructor is looked up once, cached in constructorRef and invoked with the mask,
 * so missing properties take their declared defaults. Writing emits the three keys in a fixed
 * order.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogFieldOptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogFieldOptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "order")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<CatalogFieldOptionRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CatalogFieldOptionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CatalogFieldOptionRequest {
    var id: Int? = 0
    var value: String? = null
    var order: Int? = 0
    // Bit 0 tracks id, bit 1 value and bit 2 order; a bit that is still set means that key was not
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so this holds only when all three keys appeared;
    // for example, JSON without order leaves mask0 at 0xfffffffb and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogFieldOptionRequest(
          id = id!!,
          value = value!!,
          order = order!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogFieldOptionRequest> =
          this.constructorRef ?: CatalogFieldOptionRequest::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, and each property whose mask bit is still
      // set gets its declared default, so a missing value becomes an empty string.
      return localConstructor.newInstance(
          id,
          value,
          order,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CatalogFieldOptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
