package app.storage

import app.checklist.item.ItemResponse
import java.sql.SQLException
import kotlinx.coroutines.flow.Flow

interface ItemResponseRepository2 {
    /**
     * Returns a Long id, while the lookups below take Int ids.
     */
    fun save(itemResponse: ItemResponse): Long
    fun getByItemIdAndChecklistResponseId(
        id: Int,
        checklistResponseId: Int,
    ): ItemResponse?

    fun getItemResponseSyncById(itemResponseId: Long): ItemResponse?

    @Throws(SQLException::class)
    fun updateItemResponseSyncById(itemResponse: ItemResponse): Boolean
    /**
     * The only member here that delivers its result (the new row's id) through a Flow.
     */
    fun createEmpty(itemId: Long, checklistResponseId: Long): Flow<Long>
}
