/*
 * Builds the payload parts for INDEX answers. The value is the raw response, with null sent as "".
 * scale_index_results lists each index scale response stored for the item response as an id and
 * result pair. These pairs are read through repositoryFactory, which is mutable and shared by all
 * callers of this singleton.
 */
package br.com.rz2.checklistfacil.syncGateway.utils.payloadBuilder.itemScale

import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository
import model.QuestionType

/**
 * Builder for INDEX scale
 * Has scale_index_results array in the payload
 */
object IndexScaleBuilder : BaseItemScaleBuilder() {
    // Default to LocalRepository, but can be replaced
    var repositoryFactory: () -> ChecklistIndexScaleResponseLocalRepository = {
        ChecklistIndexScaleResponseLocalRepository()
    }

    override fun canHandle(scaleCode: Int): Boolean {
        return scaleCode == QuestionType.INDEX.code
    }

    override fun addScaleSpecificData(
        payload: HashMap<String, Any>,
        item: Item,
        itemResponse: ItemResponse,
    ) {
        // Always add scale_index_results field, even if empty
        payload["scale_index_results"] = getScaleIndexResults(itemResponse.id)
    }

    /**
     * The value is never derived from the stored index results; a null response becomes "".
     */
    override fun buildValue(
        item: Item,
        itemResponse: ItemResponse,
    ): String = itemResponse.response ?: ""

    /**
     * Calls repositoryFactory once per call. Each entry's "id" is the id of the linked
     * checklistIndexScale, not of the response row, and "result" is copied unchanged.
     */
    fun getScaleIndexResults(itemResponseId: Int): List<Map<String, Any?>> {
        val results =
            repositoryFactory().findAllByItemResponseIdWithResult(itemResponseId)

        return results.map { checklistIndexScaleResponse ->
            mapOf(
                "id" to (checklistIndexScaleResponse.checklistIndexScale.id),
                "result" to (checklistIndexScaleResponse.result),
            )
        }
    }
}
