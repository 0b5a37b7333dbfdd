/*
 * Converts SessionAccessBlockResponse to and from JSON with six keys. fromJson walks the object
 * once, decoding each known key with the adapter for its type and clearing that key's bit in
 * mask0, while unknown keys are skipped. After the loop, a fully cleared six-bit mask calls the
 * data class constructor directly. Otherwise the reflective default constructor, cached in
 * constructorRef, fills absent parameters with their defaults. toJson writes all six keys in
 * declaration order, nulls included, and rejects a null value.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionAccessBlockResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionAccessBlockResponse>() {
  /**
   * Cached on first use of the default path; Volatile publishes it to other threads, and
   * concurrent first calls only look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<SessionAccessBlockResponse>? = null

  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionId", "blocked",
      "start", "end", "weekday")

  /**
   * Serves both id and sessionId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "start")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "weekday")

  override fun fromJson(reader: JsonReader): SessionAccessBlockResponse {
    var id: Long? = null
    // Each set bit marks a parameter that keeps its default value.
    var mask0 = -1
    var sessionId: Long? = null
    var blocked: Boolean? = null
    var start: String? = null
    var end: String? = null
    var weekday: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          sessionId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          blocked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          start = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          end = nullableStringAdapter.fromJson(reader)
          // Bit 4 (0x10) stands for end; each parameter owns the bit at its constructor position.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          weekday = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the low six bits cleared is -64. If weekday is missing, bit 5 stays set and mask0 is
    // -32, so the reflective path runs.
    if (mask0 == -64) {
      return SessionAccessBlockResponse(
          id = id,
          sessionId = sessionId,
          blocked = blocked,
          start = start,
          end = end,
          weekday = weekday
      )
    }
    // Absent fields take the defaults of the synthetic constructor.
    val localConstructor: Constructor<SessionAccessBlockResponse> = this.constructorRef
        ?: SessionAccessBlockResponse::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Arguments follow the synthetic constructor's signature: the six values, the mask telling
    // which to replace with defaults, and a null marker.
    return localConstructor.newInstance(id, sessionId, blocked, start, end, weekday, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SessionAccessBlockResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("sessionId")
    nullableLongAdapter.toJson(writer, value_.sessionId)
    writer.name("blocked")
    nullableBooleanAdapter.toJson(writer, value_.blocked)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableStringAdapter.toJson(writer, value_.end)
    writer.name("weekday")
    nullableIntAdapter.toJson(writer, value_.weekday)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SessionAccessBlockResponse").append(')') }
}
