/*
 * Converts PayloadStatusResponse to and from a JSON object whose data key holds an array of status
 * items, each parsed by the PayloadStatusItem adapter Moshi resolves for the list. fromJson
 * records in one mask bit whether data was read. It uses the plain constructor when it was, or a
 * cached reflective defaults constructor when it was not.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayloadStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadStatusResponse>() {
      private val options: JsonReader.Options = JsonReader.Options.of("data")


      private val listOfPayloadStatusItemAdapter: JsonAdapter<List<PayloadStatusItem>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, PayloadStatusItem::class.java),
      emptySet(), "data")


      @Volatile
      private var constructorRef: Constructor<PayloadStatusResponse>? = null


      override fun fromJson(reader: JsonReader): PayloadStatusResponse {
          var data_: List<PayloadStatusItem>? = null
          // Bit 0 stands for data, the only parameter; it is cleared once the key is read.
          var mask0 = -1
          reader.beginObject()
          while (reader.hasNext()) {
              when (reader.selectName(options)) {
                  0 -> {
                      data_ = listOfPayloadStatusItemAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("data_", "data", reader)
                      mask0 = mask0 and 0xfffffffe.toInt()
                  }

                  -1 -> {
                      reader.skipName()
                      reader.skipValue()
                  }
              }
          }
          reader.endObject()
          // An input of {"data":[]} leaves mask0 at 0xfffffffe and takes this path; {} leaves it
          // at -1 and falls through, so data gets the class default emptyList().
          if (mask0 == 0xfffffffe.toInt()) {
              // All parameters with defaults are set, invoke the constructor directly
              @Suppress("UNCHECKED_CAST")
              return PayloadStatusResponse(
                  data = data_ as List<PayloadStatusItem>
              )
          }
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor: Constructor<PayloadStatusResponse> = this.constructorRef ?:
              PayloadStatusResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // data_ is null here, but the set bit 0 makes the constructor use the default; an
          // explicit JSON null never reaches this point because it throws above.
          return localConstructor.newInstance(
              data_,
              mask0,
              null
          )
      }

      override fun toJson(writer: JsonWriter, value_: PayloadStatusResponse?) {
          if(value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("data")
          listOfPayloadStatusItemAdapter.toJson(writer, value_.data)
          writer.endObject()
      }

      /**
       * 43 equals 21 for the prefix, 21 for the type name and 1 for the closing parenthesis.
       */
      override fun toString(): String = buildString(43) {
          append("GeneratedJsonAdapter(").append("PayloadStatusResponse").append(')')
      }
  }
