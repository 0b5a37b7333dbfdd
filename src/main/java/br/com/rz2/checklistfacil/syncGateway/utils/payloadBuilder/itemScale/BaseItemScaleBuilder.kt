package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemValidation
import com.google.gson.JsonObject

/**
 * Base abstract class for all Item Scale Builders
 * Each scale type (date, custom, index, etc.) has its own specific data structure
 */
abstract class BaseItemScaleBuilder {
    /**
     * Defines if this scale builder can handle the given scale code
     */
    abstract fun canHandle(scaleCode: Int): Boolean

    /**
     * Builds the scale-specific fields for the payload
     * This includes fields like custom_results, scale_index_results, etc.
     *
     * @param payload The payload map to add fields to
     * @param item The question item
     * @param itemResponse The answer/response
     */
    open fun addScaleSpecificData(
        payload: HashMap<String, Any>,
        item: Item,
        itemResponse: ItemResponse,
    ) {
        // Default implementation does nothing
        // Override in subclasses if needed
    }

    /**
     * Builds the mandatory value field based on scale type
     * Each scale has its own logic for what should go in the "value" field
     *
     * @param item The question item
     * @param itemResponse The answer/response
     * @return String representation of the answer value
     */
    abstract fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String

    /**
     * Builds the validation_data field
     * This is consistent across all scales and contains:
     * - item_config: Item configuration (has_action, has_comment, etc.)
     * - response_data: The actual response data
     * - validation_config: Validation rules (text_required_comment, etc.)
     *
     * In most cases, subclasses should NOT override this method.
     * If a scale needs different validation_config rules, override addValidationRules() instead.
     *
     * @param item The question item
     * @param itemResponse The answer/response
     * @param itemValidation Validation configuration of the item
     * @return JsonObject representing validation_data structure, or null without validation
     */
    open fun buildValidationData(
        item: Item,
        itemResponse: ItemResponse,
        itemValidation: ItemValidation?,
    ): JsonObject? {
        // Without an ItemValidation there is no validation_data at all, so addValidationRules is
        // never reached and may assume a non-null itemValidation.
        if (itemValidation == null) {
            return null
        }

        // The resulting object always has item_config and response_data, plus whatever
        // addValidationRules adds; the default adds validation_config.
        val validationData = JsonObject()

        // Item configuration
        val itemConfig = JsonObject()
        // These flags describe the item itself and are written the same way for every scale,
        // regardless of the answer.
        itemConfig.addProperty("has_action", item.isHasAction)
        itemConfig.addProperty("has_comment", item.isHasComment)
        itemConfig.addProperty("has_action_plan", item.isHasActionPlan)
        itemConfig.addProperty("has_picture", item.isHasPicture)
        itemConfig.addProperty("has_signature", item.isHasSignature)
        itemConfig.addProperty("has_math_operation", item.isHasMathOperation)
        itemConfig.addProperty("has_multiple_choice", item.isHasMultipleChoice)
        itemConfig.addProperty("is_required", item.isRequired)
        validationData.add("item_config", itemConfig)

        // Response data
        val responseData = JsonObject()
        // Gson's addProperty stores a JSON null when option or response is null, so both keys are
        // always present in response_data.
        responseData.addProperty("option", itemResponse.option)
        responseData.addProperty("response", itemResponse.response)
        validationData.add("response_data", responseData)

        // Validation config - hook for subclasses to customize
        addValidationRules(validationData, item, itemResponse, itemValidation)

        // Subclasses that override addValidationRules change only validation_config; item_config
        // and response_data stay identical across scales.
        return validationData
    }

    /**
     * Hook method for subclasses to customize validation_config rules
     * Default implementation adds standard validation config
     * Override this method if your scale needs different validation rules
     *
     * @param configData The validation_data JsonObject being built
     * @param item The question item
     * @param itemResponse The answer/response
     * @param itemValidation Validation configuration of the item
     */
    protected open fun addValidationRules(
        configData: JsonObject,
        item: Item,
        itemResponse: ItemResponse,
        itemValidation: ItemValidation,
    ) {
        // Each flag is copied as-is from ItemValidation, so the key set of validation_config is
        // fixed for every scale using the default rules.
        val validationConfig = JsonObject()
        validationConfig.addProperty("text_required_comment", itemValidation.isTextComment)
        validationConfig.addProperty("text_required_action", itemValidation.isTextAction)
        validationConfig.addProperty("text_required_action_plan", itemValidation.isTextActionPlan)
        validationConfig.addProperty("text_required_picture", itemValidation.isTextPicture)
        validationConfig.addProperty("text_required_signature", itemValidation.isTextSignature)
        validationConfig.addProperty("text_required_task", itemValidation.isTextTask)
        validationConfig.addProperty("action_required", itemValidation.isActionRequired)
        validationConfig.addProperty("task_required", itemValidation.isTaskRequired)
        validationConfig.addProperty("extra_signature", itemValidation.isExtraSignature)

        // Writing under the same key replaces any earlier validation_config, so an override
        // calling super and then adding its own would overwrite it.
        configData.add("validation_config", validationConfig)
    }
}
