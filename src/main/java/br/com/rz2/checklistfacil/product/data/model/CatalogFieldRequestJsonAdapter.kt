/*
 * Converts CatalogFieldRequest to and from JSON. The nested options array is handled by a List
 * adapter that Moshi resolves for CatalogFieldOptionRequest. fromJson reads keys in any order and
 * skips unknown ones. It throws on a null for every non-nullable property but accepts null for
 * maxlength. Seven mask bits record which keys appeared: a complete object uses the primary
 * constructor, and a partial one goes through the cached defaults constructor. toJson writes the
 * properties in declaration order.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogFieldRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogFieldRequest>() {
  /**
   * selectName returns indices in this order, so index 6 is options; reordering the names here
   * requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "required",
      "maxlength", "order", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "required")

  /**
   * Uses the boxed Int type so that an explicit JSON null yields null instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxlength")

  private val listOfCatalogFieldOptionRequestAdapter:
      JsonAdapter<List<CatalogFieldOptionRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CatalogFieldOptionRequest::class.java), emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<CatalogFieldRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CatalogFieldRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CatalogFieldRequest {
    var id: Int? = 0
    var name: String? = null
    var type: Int? = 0
    var required: Boolean? = false
    var maxlength: Int? = null
    var order: Int? = 0
    var options: List<CatalogFieldOptionRequest>? = null
    // Bits 0 to 6 track id, name, type, required, maxlength, order and options, in that order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is the key table; the local variable options holds the parsed list.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          required = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("required", "required", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // There is no null check, and a JSON null still clears bit 4, so it counts as present
          // and maxlength stays null.
          maxlength = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          options = listOfCatalogFieldOptionRequestAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("options_", "options", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was read; if only id and
    // name came in, mask0 is 0xfffffffc and the reflective path supplies the other five defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CatalogFieldRequest(
          id = id!!,
          name = name!!,
          type = type!!,
          required = required!!,
          maxlength = maxlength,
          order = order!!,
          options = options!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CatalogFieldRequest> =
          this.constructorRef ?: CatalogFieldRequest::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The types in getDeclaredConstructor must match the properties followed by the int mask and
      // the marker, so they change whenever a property is added, removed or retyped. The last null
      // fills the marker, and every property whose bit is still set takes its default; for
      // example, a missing options becomes an empty list.
      return localConstructor.newInstance(
          id,
          name,
          type,
          required,
          maxlength,
          order,
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CatalogFieldRequest?) {
    // A null object is rejected here; only a nullSafe-wrapped adapter accepts one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("maxlength")
    nullableIntAdapter.toJson(writer, value_.maxlength)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("options")
    listOfCatalogFieldOptionRequestAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
