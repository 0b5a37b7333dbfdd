/*
 * Converts ResponsibleResponsePayload to and from JSON through Moshi, enforcing that data is
 * present and not null. The four paging counters share one nullable Int delegate and may be absent
 * or null. The data list goes through a non-null list delegate, and fromJson checks it in two
 * places: once when the key is read and once when the object is built.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ResponsibleResponsePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponsibleResponsePayload>() {
  /**
   * Index 4 for data must stay in step with the branch that applies the null check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "lastPage",
      "perPage", "total", "data")

  /**
   * One Int delegate covers all four counters because they share a type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  /**
   * Declared non-null, so fromJson rejects a null result instead of storing it.
   */
  private val listOfResponsibleResponseAdapter: JsonAdapter<List<ResponsibleResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponsibleResponse::class.java),
      emptySet(), "data")

  /**
   * 21 prefix characters plus 26 for the name plus 1 parenthesis give 48.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ResponsibleResponsePayload").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ResponsibleResponsePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPage")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("lastPage")
    nullableIntAdapter.toJson(writer, value_.lastPage)
    writer.name("perPage")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("data")
    // A payload always has data, so no null case is written here.
    listOfResponsibleResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ResponsibleResponsePayload? {
    var currentPage: Int? = null
    var lastPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null
    // Stays nullable while reading so a missing key can be detected after the loop.
    var data: List<ResponsibleResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPage = nullableIntAdapter.fromJson(reader)
        1 -> lastPage = nullableIntAdapter.fromJson(reader)
        2 -> perPage = nullableIntAdapter.fromJson(reader)
        3 -> total = nullableIntAdapter.fromJson(reader)
        // An explicit "data": null throws JsonDataException from unexpectedNull, naming the
        // property and the reader path.
        4 -> data = listOfResponsibleResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the data key never appeared, data is still null and missingProperty throws. For example,
    // {"total":3} fails, while {"data":[]} succeeds with all counters null.
    return ResponsibleResponsePayload(
        currentPage = currentPage,
        lastPage = lastPage,
        perPage = perPage,
        total = total,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }
}
