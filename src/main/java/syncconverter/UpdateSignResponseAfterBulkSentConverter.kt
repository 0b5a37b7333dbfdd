package syncconverter

import checklistresponses.UpdateSignResponseAfterBulkSentUseCase
import ui.result.ResultConverter

/**
 * True once the signature is marked as sent in bulk.
 */
class UpdateSignResponseAfterBulkSentConverter : ResultConverter<UpdateSignResponseAfterBulkSentUseCase.Response, Boolean>() {

    override fun convertSuccess(input: UpdateSignResponseAfterBulkSentUseCase.Response): Boolean = true
}
