package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse

/**
 * Default builder for generic/unknown scales
 * Uses raw response value as-is
 */
object DefaultScaleBuilder : BaseItemScaleBuilder() {
    /**
     * Matches every code, so it must be checked after all specific builders or it would capture
     * their scales.
     */
    override fun canHandle(scaleCode: Int): Boolean = true

    /**
     * A null response becomes "" so the mandatory value field is never null.
     */
    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String = itemResponse.response ?: ""
}
