package syncconverter

import app.sync.model.SyncFileResponse
import app.usecase.sync.SyncFileUseCase
import ui.result.ResultConverter

/**
 * The server's answer to an item file upload.
 */
class SyncFileConverter : ResultConverter<SyncFileUseCase.Response, SyncFileResponse>() {

    override fun convertSuccess(input: SyncFileUseCase.Response): SyncFileResponse = input.syncFileResponse
}
