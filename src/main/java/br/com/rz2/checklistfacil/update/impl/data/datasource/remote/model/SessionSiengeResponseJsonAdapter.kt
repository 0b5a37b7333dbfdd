/*
 * Converts SessionSiengeResponse to and from JSON with Moshi, reading the keys id, enabled and
 * modules and writing them back under the same names. fromJson walks the object once and hands
 * each value to a per-type adapter built from the Moshi instance in the constructor. It records
 * which keys appeared in a bit mask. That mask decides between the plain constructor and a
 * reflective defaults constructor that is cached across calls.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionSiengeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionSiengeResponse>() {
  /**
   * The index order here (0, 1, 2) is what selectName returns and what the when branches below
   * match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled", "modules")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  private val nullableListOfSessionSiengeModuleResponseAdapter:
      JsonAdapter<List<SessionSiengeModuleResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionSiengeModuleResponse::class.java),
      emptySet(), "sessionSiengeModules")

  /**
   * Caches the reflective defaults constructor after its first lookup, so later reads that omit
   * keys skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SessionSiengeResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SessionSiengeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SessionSiengeResponse {
    var id: Long? = null
    var enabled: Boolean? = null
    var sessionSiengeModules: List<SessionSiengeModuleResponse>? = null
    // All bits start set, and each key found clears its bit. Any bit still set marks a parameter
    // to fill from its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          sessionSiengeModules =
              nullableListOfSessionSiengeModuleResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Keys outside options, for which selectName gives -1, are dropped together with their
          // values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffff8 only when all three keys were read, and then the plain constructor
    // is used.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffff8.toInt()) {
      SessionSiengeResponse(
          id = id,
          enabled = enabled,
          sessionSiengeModules = sessionSiengeModules
      )
    } else {
      // Example: {"id":5} leaves mask0 as 0xfffffffe, so the synthetic constructor takes id and
      // applies defaults to enabled and modules.
      val localConstructor: Constructor<SessionSiengeResponse> = this.constructorRef ?:
          SessionSiengeResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          enabled,
          sessionSiengeModules,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SessionSiengeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value.enabled)
    writer.name("modules")
    nullableListOfSessionSiengeModuleResponseAdapter.toJson(writer, value.sessionSiengeModules)
    writer.endObject()
  }
}
