/*
 * Declares local storage for checklist responses. It covers blocking and Flow lookups by id, and
 * Flows of responses ready to sync, with or without an attempt number. It also has save, update
 * and two cleanup calls that return Boolean.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses

import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow

interface LocalChecklistResponseDataSource {
    fun getByIdSynchronous(id: Long): ChecklistResponse

    fun getByIdSync(id: Long): ChecklistResponse

    fun getById(id: Long): Flow<ChecklistResponse>

    fun getReadyToSync(attempt: Int): Flow<ChecklistResponse>

    fun getReadyToSync(): Flow<ChecklistResponse>

    fun save(checklistResponse: ChecklistResponse): Long

    fun clearChecklistSyncAttempt(): Boolean

    fun cleanInSync(): Boolean

    fun update(checklistResponse: ChecklistResponse)
}
