/*
 * Calls the checklist sync DAO's cleanInSync and returns the Boolean it reports, taking no
 * request.
 */
package checklistresponses

import app.persistence.sync.ChecklistSyncDao
import app.usecase.NoRequestHandleUseCase

class CleanInSyncUseCase(
    private val checklistResponseRepository: ChecklistSyncDao
) : NoRequestHandleUseCase<Boolean>() {

    override suspend fun execute(): Boolean {
        return checklistResponseRepository.cleanInSync()
    }
}
