/*
 * Only the success case is mapped. Because the result type is nullable, a missing priority passes
 * through as a successful null.
 */
package syncconverter

import app.sync2.UpdatePriority
import ui.result.ResultConverter
import update.usecase.RequestInAppUpdateUseCase

/**
 * The priority of the available update.
 */
class RequestInAppUpdateConverter : ResultConverter<RequestInAppUpdateUseCase.Response, UpdatePriority?>() {

    override fun convertSuccess(input: RequestInAppUpdateUseCase.Response): UpdatePriority? = input.updatePriority
}
