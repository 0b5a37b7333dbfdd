/*
 * Handles responses with the state scale code and sends the response's option number as text, so
 * option 12 becomes "12".
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import model.QuestionType

object StateScaleBuilder : BaseItemScaleBuilder() {
    override fun canHandle(scaleCode: Int): Boolean = scaleCode == QuestionType.STATE.code

    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ) = "${itemResponse.option}"
}
