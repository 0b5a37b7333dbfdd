/*
 * Normalizes FLOAT answers into a dot-decimal string for the payload value.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import model.QuestionType

/**
 * Builder for FLOAT scale
 * Handles decimal number formatting (comma -> dot, trailing dot)
 */
object FloatScaleBuilder : BaseItemScaleBuilder() {
    override fun canHandle(scaleCode: Int): Boolean = scaleCode == QuestionType.FLOAT.code

    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String {
        val rawValue = itemResponse.response
        return processFloatValue(rawValue)
    }

    /**
     * Every comma becomes a dot, and a trailing dot gets a zero appended. So "1,5" gives "1.5",
     * "3," gives "3.0", and a null response gives "".
     */
    private fun processFloatValue(value: String?) =
        value?.run {
            val convertedValue = replace(",", ".")
            if (convertedValue.endsWith(".")) {
                convertedValue + "0"
            } else {
                convertedValue
            }
        } ?: ""
}
