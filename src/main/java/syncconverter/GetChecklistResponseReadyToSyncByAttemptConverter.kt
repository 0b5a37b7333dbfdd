package syncconverter

import app.checklist.item.ChecklistResponse
import checklistresponses.GetChecklistResponseReadyToSyncByAttemptUseCase
import ui.result.ResultConverter

/**
 * The checklist that is next to sync on the given attempt.
 */
class GetChecklistResponseReadyToSyncByAttemptConverter : ResultConverter<GetChecklistResponseReadyToSyncByAttemptUseCase.Response, ChecklistResponse?>() {

    override fun convertSuccess(input: GetChecklistResponseReadyToSyncByAttemptUseCase.Response): ChecklistResponse? = input.checklistResponse
}
