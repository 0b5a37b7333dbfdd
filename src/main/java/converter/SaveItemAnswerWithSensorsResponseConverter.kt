/*
 * Unwraps a successful sensor-answer save into the saved answer's id, as a Long for the caller.
 */
package converter

import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase
import ui.result.ResultConverter

/**
 * The id of the saved sensor answer.
 */
class SaveItemAnswerWithSensorsResponseConverter :
    ResultConverter<SaveItemAnswerWithSensorsResponseUseCase.Response, Long>() {

    override fun convertSuccess(input: SaveItemAnswerWithSensorsResponseUseCase.Response): Long = input.id
}
