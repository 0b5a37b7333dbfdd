package app.storage

import app.checklist.item.ItemResponse2
import java.sql.SQLException
import reactive.Flow2

interface ItemResponseRepository2 {
    /**
     * Returns a Long id, while the lookups below take Int ids.
     */
    fun save(itemResponse: ItemResponse2): Long
    fun getByItemIdAndChecklistResponseId(
        id: Int,
        checklistResponseId: Int,
    ): ItemResponse2?

    fun getItemResponseSyncById(itemResponseId: Long): ItemResponse2?

    @Throws(SQLException::class)
    fun updateItemResponseSyncById(itemResponse: ItemResponse2): Boolean
    /**
     * The only member here that delivers its result through a Flow2.
     */
    fun createEmpty(itemId: Long, checklistResponseId: Long): Flow2<ItemResponse2>
}
