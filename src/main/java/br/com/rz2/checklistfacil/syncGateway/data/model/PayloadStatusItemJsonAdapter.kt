/*
 * Converts PayloadStatusItem to and from a JSON object with eight keys, camelCase for the first
 * four and snake_case for the error fields. fromJson reads values into locals and records in mask0
 * which of the last three error keys appeared. If all three appeared, it builds the item with the
 * plain constructor; otherwise it uses a cached reflective constructor that fills the absent ones
 * from class defaults. The per-type adapters are fetched from Moshi once, when the adapter is
 * built.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayloadStatusItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadStatusItem>() {
      /**
       * selectName returns an index into this list, so the order here must match the when branches
       * in fromJson; unknown names give -1.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("identifier", "evaluationId",
      "actionPlanId", "status", "error_step", "error_message", "error_status_code",
      "error_original_payload")


      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")


      private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "evaluationId")


      /**
       * Boxed-type adapters let actionPlanId and errorStep accept JSON null, whereas identifier,
       * evaluationId and status reject it.
       */
      private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "actionPlanId")


      private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")


      private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorStep")


      private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")


      /**
       * Caches the defaults constructor after its first lookup; volatile publishes it to other
       * threads, and a race at worst repeats the lookup.
       */
      @Volatile
      private var constructorRef: Constructor<PayloadStatusItem>? = null

      override fun fromJson(reader: JsonReader): PayloadStatusItem {
            var identifier: String? = null
            var evaluationId: Long? = null
            var status: Int? = null
            var errorStep: Int? = null
            var actionPlanId: Long? = null
            var errorMessage: String? = null
            var errorStatusCode: String? = null
            var errorOriginalPayload: String? = null
            // All bits start set; reading error_message, error_status_code or
            // error_original_payload clears bit 5, 6 or 7, which are their constructor positions,
            // even when the value read is null.
            var mask0 = -1

            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        // A present key holding null fails here, while an absent key fails later
                        // as missingProperty.
                        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                        1 -> evaluationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationId", "evaluationId", reader)
                        2 -> actionPlanId = nullableLongAdapter.fromJson(reader)
                        3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                        4 -> errorStep = nullableIntAdapter.fromJson(reader)
                        5 -> {
                              errorMessage = nullableStringAdapter.fromJson(reader)
                              mask0 = mask0 and 0xffffffdf.toInt()
                        }
                        6 -> {
                              errorStatusCode = nullableStringAdapter.fromJson(reader)
                              mask0 = mask0 and 0xffffffbf.toInt()
                        }
                        7 -> {
                              errorOriginalPayload = nullableStringAdapter.fromJson(reader)
                              mask0 = mask0 and 0xffffff7f.toInt()
                        }

                        -1 -> {
                              // Unknown keys are skipped, name then value, so extra fields in the
                              // input do not fail the parse.
                              reader.skipName()
                              reader.skipValue()
                        }
                  }
            }
            reader.endObject()

            // 0xffffff1f is -1 with bits 5 to 7 cleared, so only input holding all three error
            // keys comes here; with just error_message read, mask0 is 0xffffffdf and the
            // reflective path runs instead.
            if (mask0 == 0xffffff1f.toInt()) {
                  // All parameters with defaults are set, invoke the constructor directly
                  return PayloadStatusItem(
                      identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                      evaluationId = evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId", reader),
                      actionPlanId = actionPlanId,
                      status = status ?: throw Util.missingProperty("status", "status", reader),
                      errorStep = errorStep,
                      errorMessage = errorMessage,
                      errorStatusCode = errorStatusCode,
                      errorOriginalPayload = errorOriginalPayload
                  )
            }
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PayloadStatusItem> = this.constructorRef ?:
                PayloadStatusItem::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor substitute declared defaults for those
            // arguments, so the nulls passed for unread error fields are ignored; the final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId", reader),
                actionPlanId,
                status ?: throw Util.missingProperty("status", "status", reader),
                errorStep,
                errorMessage,
                errorStatusCode,
                errorOriginalPayload,
                mask0,
                null
            )
      }

      /**
       * Keys are written in options order; null fields pass through the nullable adapters, so
       * whether their keys appear depends on the writer's serializeNulls setting.
       */
      override fun toJson(writer: JsonWriter, value_: PayloadStatusItem?) {
          if(value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }

          writer.beginObject()
          writer.name("identifier")
          stringAdapter.toJson(writer, value_.identifier)
          writer.name("evaluationId")
          longAdapter.toJson(writer, value_.evaluationId)
          writer.name("actionPlanId")
          nullableLongAdapter.toJson(writer, value_.actionPlanId)
          writer.name("status")
          intAdapter.toJson(writer, value_.status)
          writer.name("error_step")
          nullableIntAdapter.toJson(writer, value_.errorStep)
          writer.name("error_message")
          nullableStringAdapter.toJson(writer, value_.errorMessage)
          writer.name("error_status_code")
          nullableStringAdapter.toJson(writer, value_.errorStatusCode)
          writer.name("error_original_payload")
          nullableStringAdapter.toJson(writer, value_.errorOriginalPayload)
          writer.endObject()
      }

      /**
       * 39 is the exact text length: 21 for the prefix, 17 for the type name and 1 for the closing
       * parenthesis.
       */
      override fun toString(): String = buildString(39) {
          append("GeneratedJsonAdapter(").append("PayloadStatusItem").append(')')
      }
  }
