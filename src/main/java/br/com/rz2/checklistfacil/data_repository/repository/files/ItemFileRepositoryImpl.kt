/*
 * Looks up an item file by id through the local source alone and returns its flow as it is; the
 * flow may emit null.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files

import app.checklist.item.ItemFile
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource
import app.repository.ItemFileRepository
import kotlinx.coroutines.flow.Flow

class ItemFileRepositoryImpl(
    private val localItemFileDataSource: LocalItemFileDataSource
) : ItemFileRepository {
    override fun getById(id: Long): Flow<ItemFile?> = localItemFileDataSource.getById(id)
}
