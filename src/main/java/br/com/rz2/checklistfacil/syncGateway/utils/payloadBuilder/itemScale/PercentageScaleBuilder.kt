/*
 * Strips every "%" sign from a percentage answer, so "45%" becomes "45", and a null answer becomes
 * an empty string.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import model.QuestionType

/**
 * Builder para escala PERCENTAGE.
 * Remove o símbolo "%" do valor da resposta.
 */
object PercentageScaleBuilder : BaseItemScaleBuilder() {

    override fun canHandle(scaleCode: Int): Boolean {
        return scaleCode == QuestionType.PERCENTAGE.code
    }

    override fun buildValue(item: Item, itemResponse: ItemResponse): String {
        return itemResponse.response?.replace("%", "") ?: ""
    }
}
