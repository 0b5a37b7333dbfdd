package app.persistence.sync

import Vk.f_2
import entity.ChecklistResponse

interface ChecklistSyncDao {

    /**
     * Two single-row lookups by id share the same signature and return type.
     */
    fun getByIdSynchronous(id: Long): ChecklistResponse

    fun getByIdSync(id: Long): ChecklistResponse

    /**
     * The overload taking an attempt count narrows the ready-to-sync query by attempt.
     */
    fun getReadyToSync(): f_2<ChecklistResponse>

    fun getReadyToSync(attempt: Int): f_2<ChecklistResponse>

    fun clearChecklistSyncAttempt(): Boolean

    fun cleanInSync(): Boolean
}
