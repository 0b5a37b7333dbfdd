/*
 * Converts PayloadStatusRequestData to and from a JSON object with the keys identifier and
 * evaluationId. fromJson reads both keys in any order into nullable locals, skipping any others,
 * and only then calls the constructor, so each field must be present and non-null. toJson writes
 * both keys back in list order.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayloadStatusRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadStatusRequestData>() {
      private val options: JsonReader.Options = JsonReader.Options.of("identifier", "evaluationId")


      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")


      private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "evaluationId")


      /**
       * There are no defaults to track, so no mask is kept: a null value throws unexpectedNull
       * while the key is read, and a key never seen throws missingProperty after endObject.
       */
      override fun fromJson(reader: JsonReader): PayloadStatusRequestData {
          var identifier: String? = null
          var evaluationId: Int? = null
          reader.beginObject()
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)

                  1 -> evaluationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationId", "evaluationId", reader)

                  -1 -> {
                      reader.skipName()
                      reader.skipValue()
                  }
              }
          }
          reader.endObject()
          return PayloadStatusRequestData(
              identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
              evaluationId = evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId", reader)
          )
      }

      /**
       * A null item throws rather than writing JSON null; callers wanting null output must wrap
       * this adapter with nullSafe().
       */
      override fun toJson(writer: JsonWriter, value_: PayloadStatusRequestData?) {
          if(value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("identifier")
          stringAdapter.toJson(writer, value_.identifier)
          writer.name("evaluationId")
          intAdapter.toJson(writer, value_.evaluationId)
          writer.endObject()
      }

      /**
       * 46 equals 21 for the prefix, 24 for the type name and 1 for the closing parenthesis.
       */
      override fun toString(): String = buildString(46) {
          append("GeneratedJsonAdapter(").append("PayloadStatusRequestData").append(')')
      }
  }
