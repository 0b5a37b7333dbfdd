/*
 * Only the success case is mapped; it returns the SignResponse held in the response's SignResponse
 * property.
 */
package syncconverter

import app.checklist.item.SignResponse
import app.usecase.sync.SyncSignatureBulkUseCase
import ui.result.ResultConverter

/**
 * The signature the bulk upload answered for.
 */
class SyncSignatureBulkConverter : ResultConverter<SyncSignatureBulkUseCase.Response, SignResponse>() {

    override fun convertSuccess(input: SyncSignatureBulkUseCase.Response): SignResponse = input.SignResponse
}
