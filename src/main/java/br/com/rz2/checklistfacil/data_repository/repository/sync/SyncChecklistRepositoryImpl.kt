/*
 * Forwards checklist synchronization to the remote checklist data source, including the
 * ChecklistSyncListener callback. Each method passes its arguments through unchanged and adds no
 * logic, state or call order of its own.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import app.sync.ChecklistSyncListener
import app.checklist.item.ChecklistResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklists.LocalChecklistDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource

import java.io.File

class SyncChecklistRepositoryImpl(
    private val remoteChecklistDataSource: RemoteChecklistDataSource,
    private val localChecklistDataSource: LocalChecklistDataSource
) : ChecklistSyncListener {

    // Emits a single fixed value; no checklists are actually synced here.
    fun syncAllChecklists(): Flow<Int> {
        return flow { emit(1) }
    }

    fun syncChecklistById(id: Long) {
        remoteChecklistDataSource.syncChecklistById(id)
    }

    override fun syncChecklistResponse(checklistResponse: ChecklistResponse) {
        remoteChecklistDataSource.syncChecklistResponse(checklistResponse)
    }

    /**
     * The dump file and attempt count are handed on untouched; attempt is neither checked nor
     * incremented here.
     */
    fun syncChecklistResponseWithDump(checklistResponse: ChecklistResponse, file: File, attempt: Int) {
        remoteChecklistDataSource.syncChecklistResponseWithDump(checklistResponse, file, attempt)
    }
}
