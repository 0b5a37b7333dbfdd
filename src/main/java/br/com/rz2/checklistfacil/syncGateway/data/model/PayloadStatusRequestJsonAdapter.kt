/*
 * Converts PayloadStatusRequest to and from a JSON object holding a single evaluations array,
 * handing every element to the PayloadStatusRequestData adapter that Moshi resolves for the list
 * type.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PayloadStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadStatusRequest>() {
      private val options: JsonReader.Options = JsonReader.Options.of("evaluations")


      /**
       * The parameterized List<PayloadStatusRequestData> type lets Moshi build an array adapter,
       * which uses the element adapter it finds for PayloadStatusRequestData on each entry.
       */
      private val listOfPayloadStatusRequestDataAdapter: JsonAdapter<List<PayloadStatusRequestData>>
          = moshi.adapter(Types.newParameterizedType(List::class.java,
      PayloadStatusRequestData::class.java), emptySet(), "evaluations")


      override fun fromJson(reader: JsonReader): PayloadStatusRequest {
          var evaluations: List<PayloadStatusRequestData>? = null
          reader.beginObject()
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  // An explicit null array is rejected here; an absent key instead fails as
                  // missingProperty when the request is built, so an empty list must be sent as
                  // [].
                  0 -> evaluations = listOfPayloadStatusRequestDataAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("evaluations", "evaluations",
                                  reader)

                  -1 -> {
                      reader.skipName()
                      reader.skipValue()
                  }
              }
          }
          reader.endObject()
          return PayloadStatusRequest(
              evaluations = evaluations ?: throw Util.missingProperty("evaluations", "evaluations",
                      reader)
          )
      }

      override fun toJson(writer: JsonWriter, value_: PayloadStatusRequest?) {
          if(value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("evaluations")
          listOfPayloadStatusRequestDataAdapter.toJson(writer, value_.evaluations)
          writer.endObject()
      }

      /**
       * 42 equals 21 for the prefix, 20 for the type name and 1 for the closing parenthesis.
       */
      override fun toString(): String = buildString(42) {
          append("GeneratedJsonAdapter(").append("PayloadStatusRequest").append(')')
      }
  }
