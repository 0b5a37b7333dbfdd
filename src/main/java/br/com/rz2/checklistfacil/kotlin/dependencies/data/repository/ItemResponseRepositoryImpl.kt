/*
 * Reads the answers of one checklist response for a given set of items and turns each into a DTO.
 * Only items whose scale is one of three question types are included. Custom-scale answers get a
 * second query each to collect their checked option ids, while the other scales get an empty list.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.data.repository

import android.content.Context
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseOption
import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.ItemResponseDTO
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import model.QuestionType
import com.j256.ormlite.dao.Dao
import java.util.Locale

class ItemResponseRepositoryImpl(context: Context) : LocalRepository(context) {

    private val dao: Dao<ItemResponse, Int> =
        database.getDao(ItemResponse::class.java)
    private val daoResponseOption: Dao<ItemResponseOption, Int> =
        database.getDao(ItemResponseOption::class.java)

    /**
     * Returns only the option rows marked checked for one response. Only itemOptionId is selected,
     * and that is the only field the caller reads.
     */
    private fun getCheckedOptions(itemResponseId: Int): List<ItemResponseOption> {
        val query =
            "SELECT itemOptionId  FROM itemresponseoption  WHERE itemResponseId = $itemResponseId AND checked = 1"

        return daoResponseOption.queryRaw(query, daoResponseOption.rawRowMapper).results
    }

    fun getByChecklistResponseID(
        checklistResponseId: Int,
        itemIds: List<Int>
    ): List<ItemResponseDTO> {
        // These three codes fill the three %s placeholders of the scale filter, formatted with
        // Locale.US so they come out as plain digits.
        val notEvaluativeScale = listOf(
            QuestionType.YES_NO.code,
            QuestionType.YES_YELLOW_NO.code,
            QuestionType.CUSTOM.code
        )

        // itemIds is joined with commas, so [3, 7] becomes IN (3,7). The service calls this only
        // after checking that the list is not empty.
        val query =
            ("SELECT ir.id, ir.itemId, ir.item_id, ir.option  FROM itemresponse ir  JOIN item i on i.id = ir.itemId " +
                    " WHERE ir.checklistResponseId = $checklistResponseId " +
                    " AND scale in (%s, %s, %s) " +
                    " AND i.id IN (${itemIds.joinToString(",")})")
                .format(Locale.US, *notEvaluativeScale.toTypedArray())

        return dao.queryRaw(query, dao.rawRowMapper).results.map {
            // Only CUSTOM answers carry checked options, which costs one extra query per such
            // answer.
            val checkedOptions = if (it.item.scale == QuestionType.CUSTOM.code) {
                getCheckedOptions(it.id).map { option -> option.itemOptionId }
            } else {
                listOf()
            }

            ItemResponseDTO(
                id = it.id,
                itemId = it.itemId,
                option = it.option,
                scaleId = it.item.scale,
                checkedOptions = checkedOptions
            )
        }
    }
}
