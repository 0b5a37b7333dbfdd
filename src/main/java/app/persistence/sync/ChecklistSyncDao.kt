/*
 * Declares checklist sync queries: lookups by id, streams of checklists ready to sync (optionally
 * by attempt), an update, and resets of attempt and in-sync state.
 */
package app.persistence.sync

import app.checklist.item.ChecklistResponse
import kotlinx.coroutines.flow.Flow

interface ChecklistSyncDao {

    fun getByIdSynchronous(id: Long): ChecklistResponse

    fun getByIdSync(id: Long): ChecklistResponse

    fun getReadyToSync(): Flow<ChecklistResponse?>

    fun getReadyToSync(attempt: Int): Flow<ChecklistResponse?>

    fun clearChecklistSyncAttempt(): Boolean

    fun cleanInSync(): Boolean

    fun update(checklistResponse: ChecklistResponse)
}
