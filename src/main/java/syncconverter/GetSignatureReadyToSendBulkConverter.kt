package syncconverter

import app.checklist.item.SignResponse
import checklistresponses.GetSignatureReadyToSendBulkUseCase
import ui.result.ResultConverter

/**
 * The signature that is next to send in bulk, or null when none is left.
 */
class GetSignatureReadyToSendBulkConverter : ResultConverter<GetSignatureReadyToSendBulkUseCase.Response, SignResponse?>() {

    override fun convertSuccess(input: GetSignatureReadyToSendBulkUseCase.Response): SignResponse? = input.signResponse
}
