/*
 * Hands checklist responses to ChecklistSyncService for background sync, either directly or
 * together with a dump file. Any failure is swallowed after its stack trace is printed.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import app.checklist.item.ChecklistResponse
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteChecklistDataSource
import br.com.rz2.checklistfacil.services.ChecklistSyncService
import java.io.File

class RemoteChecklistDataSourceImpl : RemoteChecklistDataSource {
    override fun syncChecklistById(id: Long) {
    }

    /**
     * The id is converted to Int through its text form. An id outside the Int range makes toInt
     * throw NumberFormatException, which the catch below prints and swallows.
     */
    override fun syncChecklistResponse(checklistResponse: ChecklistResponse) {
        try {
            ChecklistSyncService.syncChecklist(
                checklistResponse.id.toString().toInt(),
                checklistResponse.continueOnWeb,
                false,
                ChecklistSyncService.SyncFrom.SYNC_BACKGROUND
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same call pattern as above, adding the dump file's absolute path and the
     * caller's attempt count.
     */
    override fun syncChecklistResponseWithDump(checklistResponse: ChecklistResponse, file: File, attempt: Int) {
        try {
            ChecklistSyncService.syncChecklistWithDump(
                file.absolutePath,
                checklistResponse.id.toString().toInt(),
                checklistResponse.continueOnWeb,
                false,
                ChecklistSyncService.SyncFrom.SYNC_BACKGROUND,
                attempt
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
