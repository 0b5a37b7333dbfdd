package syncconverter

import app.usecase.sync.SyncChecklistUseCase
import ui.result.ResultConverter

/**
 * True once the checklist sync has run.
 */
class SyncChecklistConverter : ResultConverter<SyncChecklistUseCase.SyncChecklistResult, Boolean>() {

    override fun convertSuccess(input: SyncChecklistUseCase.SyncChecklistResult): Boolean = true
}
