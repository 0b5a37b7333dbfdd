/*
 * Sends checklist responses remotely without returning anything: alone, together with a dump file
 * and attempt count, or by id.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import app.checklist.item.ChecklistResponse
import java.io.File

interface RemoteChecklistDataSource {
    fun syncChecklistResponse(checklistResponse: ChecklistResponse)
    fun syncChecklistResponseWithDump(checklistResponse: ChecklistResponse, file: File, attempt: Int)
    fun syncChecklistById(id: Long)
}
