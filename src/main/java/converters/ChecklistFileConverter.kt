package converters

import checklistresponses.GetChecklistFileUseCase
import ui.result.ResultConverter

/**
 * The checklist file the use case found.
 */
class ChecklistFileConverter : ResultConverter<GetChecklistFileUseCase.Response, Any>() {

    override fun convertSuccess(input: GetChecklistFileUseCase.Response): Any = input.checklistFile
}
