/*
 * Calls the sync DAO's clearChecklistSyncAttempt and passes back its Boolean result unchanged;
 * like the clean use case, it takes no request.
 */
package checklistresponses

import app.persistence.sync.ChecklistSyncDao
import app.usecase.NoRequestHandleUseCase

class ClearSyncAttemptUseCase(
    private val checklistResponseRepository: ChecklistSyncDao
) : NoRequestHandleUseCase<Boolean>() {

    override suspend fun execute(): Boolean {
        return checklistResponseRepository.clearChecklistSyncAttempt()
    }
}
