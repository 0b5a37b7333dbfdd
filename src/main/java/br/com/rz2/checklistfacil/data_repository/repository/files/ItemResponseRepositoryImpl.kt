/*
 * Creates, reads, updates and saves item responses by forwarding each call to the local item
 * response source. Only createEmpty returns a flow. The other calls return their results directly,
 * so their work is done before they return.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files

import app.checklist.item.ItemResponse
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource
import app.storage.ItemResponseRepository2
import java.sql.SQLException
import kotlinx.coroutines.flow.Flow

class ItemResponseRepositoryImpl(
    private val localItemResponseDataSource: LocalItemResponseDataSource
) : ItemResponseRepository2 {
    override fun createEmpty(itemId: Long, checklistResponseId: Long): Flow<Long> {
        return localItemResponseDataSource.createEmpty(itemId, checklistResponseId)
    }

    override fun getItemResponseSyncById(itemResponseId: Long): ItemResponse? {
        return localItemResponseDataSource.getItemResponseSyncById(itemResponseId)
    }

    /**
     * The annotation declares SQLException for Java callers; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(SQLException::class)
    override fun updateItemResponseSyncById(itemResponse: ItemResponse): Boolean {
        return localItemResponseDataSource.updateItemResponseSyncById(itemResponse)
    }

    override fun save(itemResponse: ItemResponse): Long {
        return localItemResponseDataSource.save(itemResponse)    }

    /**
     * Takes Int ids, unlike the Long ids used by the other methods here.
     */
    override fun getByItemIdAndChecklistResponseId(id: Int, checklistResponseId: Int): ItemResponse? {
        return localItemResponseDataSource.getByItemIdAndChecklistResponseId(id, checklistResponseId)
    }
}
