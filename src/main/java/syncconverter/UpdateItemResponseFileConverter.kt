package syncconverter

import checklistresponses.UpdateItemResponseFileUseCase
import ui.result.ResultConverter

/**
 * True once the item file's stored name is saved.
 */
class UpdateItemResponseFileConverter : ResultConverter<UpdateItemResponseFileUseCase.Response, Boolean>() {

    override fun convertSuccess(input: UpdateItemResponseFileUseCase.Response): Boolean = true
}
