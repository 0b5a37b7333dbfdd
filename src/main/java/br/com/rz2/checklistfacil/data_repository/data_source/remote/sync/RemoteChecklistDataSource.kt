package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import app.checklist.item.ChecklistResponse2
import java.io.File

interface RemoteChecklistDataSource {
    fun syncChecklistResponse(checklistResponse: ChecklistResponse2)
    fun syncChecklistResponseWithDump(checklistResponse: ChecklistResponse2, file: File, attempt: Int)
    fun syncChecklistById(id: Long)
}
