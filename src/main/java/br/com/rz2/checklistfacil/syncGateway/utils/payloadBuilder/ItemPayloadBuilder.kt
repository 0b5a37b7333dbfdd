/*
 * Builds the JSON string sent for one answered checklist item. buildItemPayload writes the fields
 * shared by every scale and asks ItemScaleBuilderFactory for the builder that matches item.scale
 * to compute the value. It then adds sensor, placeholder, scale-specific, math-operation and AI
 * entries in that order before serializing the map with Gson. The private helpers each derive one
 * nested entry from the ItemResponse and run only when the item enables the matching feature.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder

import br.com.rz2.checklistfacil.entity.AnswerWithAiSync
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.MathFormula
import br.com.rz2.checklistfacil.entity.MathOperationResponse
import br.com.rz2.checklistfacil.kotlin.utils.SensorItemToAuxMapper
import br.com.rz2.checklistfacil.repository.local.ItemAnswerWithSensorsResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale.ItemScaleBuilderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import validation.brazil.formatDateTimeInZone
import timezone.TimeZoneProvider
import java.lang.reflect.Type

@Instrumented
object ItemPayloadBuilder {

    @JvmOverloads
    fun buildItemPayload(
        item: Item,
        itemResponse: ItemResponse,
        itemResponseOptionRepository: ItemResponseOptionLocalRepository? = null,
        sensorRepository: ItemAnswerWithSensorsResponseLocalRepository? = null
    ): String {
        val map = HashMap<String, Any?>()
        val api = TimeZoneProvider()

        // Basic item data (common to all scale types)
        map["item_id"] = item.id
        map["multiple_choice"] = if (item.isHasMultipleChoice) "s" else "n"
        map["scale_id"] = item.scale
        map["scale_option"] = item.scaleOption
        map["has_math_operation"] = item.isHasMathOperation
        map["date"] = itemResponse.date.formatDateTimeInZone(api)
        map["comment"] = itemResponse.comment ?: ""
        map["classification"] = itemResponse.classification
        map["item"] = item.item

        // Build value using appropriate builder
        try {
            // A response with a math error always sends the literal "error" and skips the scale
            // builder.
            map["value"] = if (itemResponse.isHasMathError) {
                "error"
            } else {
                // Use factory to get the appropriate builder for this scale type
                ItemScaleBuilderFactory.getBuilder(item.scale).buildValue(item, itemResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from getting or running the scale builder is printed and replaced by
            // the raw response text, or by an empty string when that text is null.
            map["value"] = if (itemResponse.isHasMathError) {
                "error"
            } else {
                itemResponse.response ?: ""
            }
        }

        // Add value_aux if sensors are enabled
        if (item.itemAnswerWithSensors?.isEnabled == true) {
            map["value_aux"] = getValueAux(itemResponse, sensorRepository)
        }

        // Add empty/default values for other fields
        map["custom_results"] = emptyList<String>()
        map["scale_index_results"] = emptyList<String>()
        map["product_results"] = emptyMap<String, Any>()
        map["selected_products"] = emptyList<String>()
        map["sienge"] = emptyList<String>()

        // Add scale-specific extensions
        ItemScaleBuilderFactory.getBuilder(item.scale)
            .addScaleSpecificData(map as HashMap<String, Any>, item, itemResponse)

        // Add math operation data
        if (item.isHasMathOperation) {
            map["math_operation"] =
                getMathOperationResponse(item, itemResponse) ?: mapOf<String, Any>()
        }

        // Add AI answer data
        if (item.itemAnswerWithAi?.isEnabled == true) {
            // The answer_with_ai key is left out when the helper finds no AI data.
            getAnswerWithAiSync(itemResponse)?.let {
                map["answer_with_ai"] = it
            }
        }

        return Gson().toJson(map)
    }


    /**
     * Returns data only if an AI id, AI feedback or manual completion is present, with missing
     * parts defaulting to "" and false. The third argument is the inverse of manual completion: no
     * id, no feedback and manual completion true gives ("", false, false).
     */
    private fun getAnswerWithAiSync(itemResponse: ItemResponse): AnswerWithAiSync? {
        if (
            itemResponse.answerWithAiId != null ||
            itemResponse.answerWithAiFeedBack != null ||
            itemResponse.isIaManualCompletion
        ) {
            return AnswerWithAiSync(
                itemResponse.answerWithAiId ?: "",
                itemResponse.answerWithAiFeedBack ?: false,
                itemResponse.isIaManualCompletion.not()
            )
        }
        return null
    }

    private fun getMathOperationResponse(
        item: Item,
        itemResponse: ItemResponse
    ): MathOperationResponse? {
        // Gson returns null for a null formula string, in which case the formula is sent as an
        // empty string alongside the isAutomaticFilled flag.
        val type: Type = object : TypeToken<MathFormula?>() {}.type

        val mathFormula = Gson().fromJson<MathFormula>(item.mathOperationFormula, type)

        val value = MathOperationResponse().apply {
            isAutomaticFilled = itemResponse.isAutomaticFilled
            formula = mathFormula?.original ?: ""
        }

        return value
    }

    private fun getValueAux(
        itemResponse: ItemResponse,
        repository: ItemAnswerWithSensorsResponseLocalRepository? = null
    ) = buildString {
        // The sensor flag is checked again on the response's own item; if that is missing or
        // disabled, or the sensor item was left unanswered (no sensor answer), value_aux is an empty string.
        if (itemResponse.item?.itemAnswerWithSensors?.isEnabled == true){
            val repository = repository ?: ItemAnswerWithSensorsResponseLocalRepository()
            // The stored sensor answer for this response id is converted to text by
            // SensorItemToAuxMapper and appended as the whole value_aux string.
            val sensor = repository.getByItemResponseId(itemResponse.id) ?: return@buildString
            val valueAuxMapper = SensorItemToAuxMapper()
            append(
                valueAuxMapper.mapFrom(sensor)
            )
        }
    }
}
