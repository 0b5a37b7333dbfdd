package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.cache.sensor.ItemAnswerWithSensorsResponse
import app.usecase.AdvancedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Saves a sensor-backed answer for one item of a checklist response and emits the id the
 * repository yields for it.
 */
class SaveItemAnswerWithSensorsResponseUseCase(
    configuration: AdvancedUseCase.Configuration2,
    private val sensorRepository: SensorDeviceApi,
) : AdvancedUseCase<SaveItemAnswerWithSensorsResponseUseCase.Request, SaveItemAnswerWithSensorsResponseUseCase.Response>(configuration) {

    /**
     * Each id the repository flow emits is wrapped in its own Response; an empty flow emits no
     * Response at all.
     */
    override fun process(request: Request): Flow<Response> {
        return sensorRepository
            .saveSensorResponse(
                response = request.item,
                itemId = request.itemId,
                checklistId = request.checklistResponseId,
            )
            .map { answerId -> Response(answerId) }
    }

    /**
     * checklistResponseId is passed as the repository's checklistId argument.
     */
    data class Request(
        val item: ItemAnswerWithSensorsResponse,
        val itemId: Long,
        val checklistResponseId: Long,
    ) : AdvancedUseCase.Request2

    data class Response(
        val id: Long
    ) : AdvancedUseCase.Response2
}
