package syncconverter

import checklistresponses.UpdateSignResponseUseCase
import ui.result.ResultConverter

/**
 * True once the signature's stored name is saved.
 */
class UpdateSignResponseConverter : ResultConverter<UpdateSignResponseUseCase.Response, Boolean>() {

    override fun convertSuccess(input: UpdateSignResponseUseCase.Response): Boolean = true
}
