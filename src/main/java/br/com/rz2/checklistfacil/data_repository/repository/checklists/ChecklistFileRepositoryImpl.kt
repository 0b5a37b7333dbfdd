/*
 * Adapts LocalChecklistFileDataSource to ChecklistFileRepository; the single lookup returns the
 * data source's Flow, whose element type allows null for an id with no file.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklists

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistFileDataSource
import app.cache.checklist.ChecklistFile
import kotlinx.coroutines.flow.Flow
import app.actionplan.repo.ChecklistFileRepository

class ChecklistFileRepositoryImpl(private val localChecklistFileDataSource: LocalChecklistFileDataSource) : ChecklistFileRepository {

    override fun getById(id:Long): Flow<ChecklistFile?> {
        return localChecklistFileDataSource.getById(id)
    }

}
