/*
 * Room DAO over the ItemResponseValidation table: one query streams a checklist response's
 * validation rows joined with option and image data, and two updates set flags per item response.
 * The read returns a Flow that Room runs again when the tables it reads change, so changes made by
 * the isValid and isWaintingValidation updates reach collectors without a new call.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemResponseDao {
    /**
     * The LEFT JOINs keep every ItemResponseValidation row even when there is no matching
     * ItemResponse, ItemOption or ImageItem; an item with several images yields one row per image.
     */
    @Transaction
    @Query(
        "SELECT  " +
                "IRV.*, " +
                "IO.*, " +
                "ii.* " +
                "FROM ItemResponseValidation IRV " +
                "LEFT JOIN ItemResponse IR ON IR.id = IRV.itemResponseId " +
                "LEFT JOIN ItemOption IO ON IO.id = IRV.itemOptionId " +
                "LEFT JOIN ImageItem ii ON ii.itemID = IR.itemID " +
                "WHERE IRV.checklistResponseId = :checklistResponseId "
    )

    fun getItemResponseByChecklistResponseId(checklistResponseId: Int): Flow<MutableList<ItemResponseValidationEntity>>

    @Query(
        "UPDATE ItemResponseValidation " +
                "SET isValid = :isValid " +
                "WHERE itemResponseId = :itemResponseId "
    )
    /**
     * Touches every row with that itemResponseId, whatever its checklistResponseId; Room writes
     * the Boolean as 1 or 0.
     */
    fun updateValidItem(itemResponseId: Long, isValid: Boolean)

    @Query(
        "UPDATE ItemResponseValidation " +
                "SET isWaintingValidation = 1 " +
                "WHERE itemResponseId = :itemResponseId "
    )
    /**
     * Sets isWaintingValidation to 1 on all rows with that itemResponseId and leaves isValid as it
     * is.
     */
    fun updateWaitingValidationItem(itemResponseId: Long)
}
