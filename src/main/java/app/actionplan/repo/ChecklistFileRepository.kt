package app.actionplan.repo

import app.cache.checklist.ChecklistFile
import kotlinx.coroutines.flow.Flow

/**
 * The checklist's attached files, read from local storage.
 */
interface ChecklistFileRepository {

    fun getById(id: Long): Flow<ChecklistFile?>
}
