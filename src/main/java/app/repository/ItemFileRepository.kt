package app.repository

import app.checklist.item.ItemFile
import kotlinx.coroutines.flow.Flow

/**
 * Files attached to checklist items.
 */
interface ItemFileRepository {
    fun getById(id: Long): Flow<ItemFile?>
}
