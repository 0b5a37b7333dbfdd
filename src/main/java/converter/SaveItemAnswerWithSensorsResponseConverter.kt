package converter

import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase
import ui.result.ResultConverter

/**
 * The id under which the sensor answer was saved.
 */
class SaveItemAnswerWithSensorsResponseConverter :
    ResultConverter<SaveItemAnswerWithSensorsResponseUseCase.Response, Long>() {

    override fun convertSuccess(input: SaveItemAnswerWithSensorsResponseUseCase.Response): Long = input.id
}
