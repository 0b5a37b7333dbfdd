/*
 * Declares storage calls for item response files: a ready-to-sync stream, saves and updates
 * returning a long, and lookups by id, checklist response, item response or last id.
 */
package app.persistence.sync

import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow

interface ItemResponseFileDao {
    fun getReadyToSync(): Flow<ItemResponseFile?>
    fun save(itemResponseFile: ItemResponseFile): Long
    fun updateSync(itemResponseFile: ItemResponseFile): Long
    fun getByIdSync(id: Long): ItemResponseFile

    fun getAllItemResponseFiles(checklistResponseId: Long): List<ItemResponseFile?>

    fun getLastId(): Long

    fun getItemResponseFilesByItemResponseId(id: Long): List<ItemResponseFile?>

    fun update(itemResponseFile: ItemResponseFile): Long
}
