/*
 * Declares local storage for files attached to item responses. It offers lookups by id as a Flow
 * or blocking, and save and update variants that return Long. There is also a validation update
 * keyed by an Int item response id, sync queues, the last id, and lists by item response or
 * checklist response.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses

import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow

interface LocalItemResponseFileDataSource {
    fun getById(id: Long): Flow<ItemResponseFile>

    fun getByIdSync(id: Long): ItemResponseFile

    fun save(itemResponseFile: ItemResponseFile): Long

    fun update(itemResponseFile: ItemResponseFile): Long

    fun updateSync(itemResponseFile: ItemResponseFile): Long

    fun updateValidation(itemResponseId: Int)

    fun getFilesToSync(): Flow<List<ItemResponseFile>>

    fun getReadyToSync(): Flow<ItemResponseFile>

    fun getItemResponseFilesByItemResponseId(id: Long): List<ItemResponseFile>

    fun getLastId(): Long

    fun getAllItemResponseFiles(checklistResponseId: Long): List<ItemResponseFile>
}
