/*
 * Only the success case is mapped; it returns the SyncFileResponse held in the response's
 * SyncSignatureResponse property.
 */
package syncconverter

import app.sync.model.SyncFileResponse
import app.usecase.sync.SyncSignatureUseCase
import ui.result.ResultConverter

/**
 * The server's answer to a signature upload.
 */
class SyncSignatureConverter : ResultConverter<SyncSignatureUseCase.Response, SyncFileResponse>() {

    override fun convertSuccess(input: SyncSignatureUseCase.Response): SyncFileResponse = input.SyncSignatureResponse
}
