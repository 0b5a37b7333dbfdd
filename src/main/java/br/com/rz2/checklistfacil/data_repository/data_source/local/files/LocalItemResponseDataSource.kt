/*
 * Persists item responses. save, both lookups and the sync update act directly, while createEmpty
 * delivers its Long result through a Flow that must be collected.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.files

import app.checklist.item.ItemResponse
import kotlinx.coroutines.flow.Flow
import java.sql.SQLException

interface LocalItemResponseDataSource {

    fun save(itemResponse: ItemResponse): Long

    fun getByItemIdAndChecklistResponseId(id: Int, checklistResponseid: Int): ItemResponse?

    fun createEmpty(itemId: Long, checklistResponseId: Long): Flow<Long>

    @Throws(SQLException::class)
    fun updateItemResponseSyncById(itemResponse: ItemResponse): Boolean

    fun getItemResponseSyncById(itemResponseId: Long): ItemResponse?

}
