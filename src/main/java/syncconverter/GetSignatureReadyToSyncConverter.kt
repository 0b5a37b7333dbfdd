package syncconverter

import app.checklist.item.SignResponse
import checklistresponses.GetSignatureReadyToSyncUseCase
import ui.result.ResultConverter

/**
 * The signature that is next to upload, or null when none is left.
 */
class GetSignatureReadyToSyncConverter : ResultConverter<GetSignatureReadyToSyncUseCase.Response, SignResponse?>() {

    override fun convertSuccess(input: GetSignatureReadyToSyncUseCase.Response): SignResponse? = input.signResponse
}
