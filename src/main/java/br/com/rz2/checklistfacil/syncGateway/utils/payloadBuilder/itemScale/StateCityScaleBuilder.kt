/*
 * Turns a state-city scale response into its payload value: the optionExtra number as text, or an
 * empty string when optionExtra is zero.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import model.QuestionType

object StateCityScaleBuilder : BaseItemScaleBuilder() {
    override fun canHandle(scaleCode: Int): Boolean = scaleCode == QuestionType.STATE_CITY.code

    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ) = if (itemResponse.optionExtra != 0) "${itemResponse.optionExtra}" else ""
}
