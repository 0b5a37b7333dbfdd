/*
 * Reads and writes Medias JSON while tracking whether skipValidation appeared, so its Kotlin
 * default of true still applies when the key is absent. fromJson collects fields into locals, then
 * uses a bit mask to choose between the plain constructor and the reflective synthetic defaults
 * constructor. toJson writes both keys in order.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MediasJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Medias>() {
  private val options: JsonReader.Options = JsonReader.Options.of("skipValidation",
      "payload")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "skipValidation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<Medias>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Medias").append(')') }

  public override fun fromJson(reader: JsonReader): Medias {
    var skipValidation: Boolean? = false
    var payload: String? = null
    // Bit 0 stands for skipValidation, and a set bit means "use the default". Starting at -1 marks
    // every defaulted parameter as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          skipValidation = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("skipValidation", "skipValidation", reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input {"payload":"x"} leaves mask0 at -1, so the else branch runs and the
    // constructor fills skipValidation with true. The local false is passed but ignored.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Medias(
          skipValidation = skipValidation as Boolean,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Medias> = this.constructorRef
          ?: Medias::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker match the synthetic constructor's signature; a missing
      // payload still throws before the constructor is invoked.
      return localConstructor.newInstance(
          skipValidation,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Medias?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skipValidation")
    booleanAdapter.toJson(writer, value_.skipValidation)
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
