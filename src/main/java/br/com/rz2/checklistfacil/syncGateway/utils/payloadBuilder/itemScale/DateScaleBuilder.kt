/*
 * Turns DATE and MONTH_AND_YEAR answers into the payload value, adding no scale-specific payload
 * fields.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import model.QuestionType

/**
 * Builder for DATE and MONTH_AND_YEAR scales
 */
object DateScaleBuilder : BaseItemScaleBuilder() {
    override fun canHandle(scaleCode: Int): Boolean =
        scaleCode == QuestionType.DATE.code || scaleCode == QuestionType.MONTH_AND_YEAR.code

    /**
     * Both scales pass the stored response and the pattern "yyyy-MM-dd HH:mm:ss" to DateTimeUtil,
     * which does the whole conversion.
     */
    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String =
        DateTimeUtil.getLocalDateStringFromTimestampString(
            itemResponse.response,
            "yyyy-MM-dd HH:mm:ss",
        )
}
