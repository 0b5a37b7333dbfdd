package converters

import app.cache.checklist.ChecklistFile
import jalsatec.GetChecklistFileUseCase
import ui.result.ResultConverter

/**
 * The checklist file the lookup found.
 */
class ChecklistFileConverter : ResultConverter<GetChecklistFileUseCase.Response, ChecklistFile>() {
    override fun convertSuccess(input: GetChecklistFileUseCase.Response): ChecklistFile = input.checklistFile
}
