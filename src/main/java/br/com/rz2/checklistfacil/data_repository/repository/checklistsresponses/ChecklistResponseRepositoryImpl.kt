/*
 * Fulfils ChecklistSyncDao for checklist responses by forwarding every call to
 * LocalChecklistResponseDataSource with no added logic. Reads come in two shapes: Flow-returning
 * queries, and direct lookups that return a non-null ChecklistResponse. getById and save are not
 * overrides, so only code holding this class can call them.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource
import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow
import app.persistence.sync.ChecklistSyncDao

class ChecklistResponseRepositoryImpl(private val localChecklistResponseDataSource: LocalChecklistResponseDataSource) :
    ChecklistSyncDao {
    /**
     * The attempt value is handed on untouched; any filtering by it happens in the data source.
     */
    override fun getReadyToSync(attempt: Int): Flow<ChecklistResponse?> {
        return localChecklistResponseDataSource.getReadyToSync(attempt)
    }

    override fun cleanInSync(): Boolean {
        return localChecklistResponseDataSource.cleanInSync()
    }

    override fun clearChecklistSyncAttempt(): Boolean {
        return localChecklistResponseDataSource.clearChecklistSyncAttempt()
    }

    /**
     * Both getByIdSynchronous and getByIdSync declare a non-null result, so what happens for a
     * missing id is decided by the data source.
     */
    override fun getByIdSynchronous(id: Long): ChecklistResponse {
        return localChecklistResponseDataSource.getByIdSynchronous(id)
    }

    override fun getReadyToSync(): Flow<ChecklistResponse?> {
        return localChecklistResponseDataSource.getReadyToSync()
    }

    override fun getByIdSync(id: Long): ChecklistResponse {
        return localChecklistResponseDataSource.getByIdSync(id)
    }

    fun getById(id: Long): Flow<ChecklistResponse?> {
        return localChecklistResponseDataSource.getById(id)
    }

    fun save(checklistResponse: ChecklistResponse): Long {
        return localChecklistResponseDataSource.save(checklistResponse)
    }

    override fun update(checklistResponse: ChecklistResponse) {
        localChecklistResponseDataSource.update(checklistResponse)
    }
}
