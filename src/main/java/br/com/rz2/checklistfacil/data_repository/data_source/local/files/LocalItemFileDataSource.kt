/*
 * Streams one item file by id; the emitted value is nullable.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.files

import app.checklist.item.ItemFile
import kotlinx.coroutines.flow.Flow

interface LocalItemFileDataSource {

    fun getById(id: Long): Flow<ItemFile?>
}
