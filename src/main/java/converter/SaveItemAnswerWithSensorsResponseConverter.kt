package converter

import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase
import ui.result.ResultConverter

/**
<<<<<<< HEAD
 * The id under which the sensor answer was saved.
=======
 * The id of the saved sensor answer.
>>>>>>> main
 */
class SaveItemAnswerWithSensorsResponseConverter :
    ResultConverter<SaveItemAnswerWithSensorsResponseUseCase.Response, Long>() {

    override fun convertSuccess(input: SaveItemAnswerWithSensorsResponseUseCase.Response): Long = input.id
}
