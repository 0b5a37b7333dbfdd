/*
 * Mediates item-response file persistence for ItemResponseFileDao over
 * LocalItemResponseFileDataSource. Most calls forward directly, but save and update each follow
 * the write with updateValidation on the file's itemResponseId. The validation refresh therefore
 * runs after the stored row changes, never before it. updateSync skips that refresh.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource
import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow
import app.persistence.sync.ItemResponseFileDao

class ItemResponseFileRepositoryImpl(private val localItemResponseFileDataSource: LocalItemResponseFileDataSource) :
    ItemResponseFileDao {
    override fun getReadyToSync(): Flow<ItemResponseFile?> {
        return localItemResponseFileDataSource.getReadyToSync()
    }

    override fun getAllItemResponseFiles(checklistResponseId: Long): List<ItemResponseFile?> {
        return localItemResponseFileDataSource.getAllItemResponseFiles(checklistResponseId)
    }

    override fun getLastId(): Long {
        return localItemResponseFileDataSource.getLastId()
    }

    override fun getItemResponseFilesByItemResponseId(id: Long): List<ItemResponseFile?> {
        return localItemResponseFileDataSource.getItemResponseFilesByItemResponseId(id)
    }

    override fun updateSync(itemResponseFile: ItemResponseFile): Long {
        return localItemResponseFileDataSource.updateSync(itemResponseFile)
    }

    /**
     * The write runs first so updateValidation acts on the already-written file; callers get the
     * Long from the write, not anything from validation.
     */
    override fun update(itemResponseFile: ItemResponseFile): Long {
        val response = localItemResponseFileDataSource.update(itemResponseFile)
        updateValidation(itemResponseFile.itemResponseId)
        return response
    }

    override fun save(itemResponseFile: ItemResponseFile): Long {
        val response = localItemResponseFileDataSource.save(itemResponseFile)
        updateValidation(itemResponseFile.itemResponseId)
        return response
    }

    fun getById(id: Long): Flow<ItemResponseFile?> {
        return localItemResponseFileDataSource.getById(id)
    }

    /**
     * The public name differs from the data source's getFilesToSync, which it calls unchanged.
     */
    fun getFilesToSyncToS3(): Flow<List<ItemResponseFile>?> {
        return localItemResponseFileDataSource.getFilesToSync()
    }

    override fun getByIdSync(id: Long): ItemResponseFile {
        return localItemResponseFileDataSource.getByIdSync(id)
    }

    /**
     * Public, so callers can trigger the refresh without writing a file.
     */
    fun updateValidation(itemResponseId: Int) {
        localItemResponseFileDataSource.updateValidation(itemResponseId)
    }


}
