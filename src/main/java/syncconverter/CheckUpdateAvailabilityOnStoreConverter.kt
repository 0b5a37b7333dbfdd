/*
 * Only the success case is overridden here; it passes the response's updateAvailable flag through
 * as the Boolean result.
 */
package syncconverter

import ui.result.ResultConverter
import update.usecase.CheckUpdateAvailabilityOnStoreUseCase

/**
 * Whether the store has a newer version.
 */
class CheckUpdateAvailabilityOnStoreConverter : ResultConverter<CheckUpdateAvailabilityOnStoreUseCase.Response, Boolean>() {

    override fun convertSuccess(input: CheckUpdateAvailabilityOnStoreUseCase.Response): Boolean = input.updateAvailable
}
