/*
 * Only the success case is mapped. Because the result type is nullable, a null checklist response
 * passes through as a successful null.
 */
package syncconverter

import app.checklist.item.ChecklistResponse
import checklistresponses.GetChecklistResponseReadyToSyncUseCase
import ui.result.ResultConverter

/**
 * The checklist that is next to sync.
 */
class GetChecklistResponseReadyToSyncConverter : ResultConverter<GetChecklistResponseReadyToSyncUseCase.Response, ChecklistResponse?>() {

    override fun convertSuccess(input: GetChecklistResponseReadyToSyncUseCase.Response): ChecklistResponse? = input.checklistResponse
}
