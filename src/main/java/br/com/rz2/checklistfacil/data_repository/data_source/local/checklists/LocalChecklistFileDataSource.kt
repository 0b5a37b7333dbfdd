/*
 * Looks up a single cached checklist file by id and delivers it as a Flow rather than a direct
 * value.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklists

import app.cache.checklist.ChecklistFile
import kotlinx.coroutines.flow.Flow

interface LocalChecklistFileDataSource {

    fun getById(id: Long): Flow<ChecklistFile>
}
