package syncconverter

import app.checklist.item.SignResponse2
import app.usecase.sync.SyncSignatureBulkUseCase
import ui.result.ResultConverter

/**
 * The signature the bulk upload answered for.
 */
class SyncSignatureBulkConverter : ResultConverter<SyncSignatureBulkUseCase.Response, SignResponse2>() {

    override fun convertSuccess(input: SyncSignatureBulkUseCase.Response): SignResponse2 = input.SignResponse
}
