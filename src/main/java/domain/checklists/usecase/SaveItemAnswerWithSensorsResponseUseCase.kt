/*
 * Saves an item answer that carries sensor readings through SensorDeviceApi and reports the id the
 * repository emits for it. process forwards the request fields by name to saveSensorResponse and
 * turns each emission into a Response.
 */
package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.cache.sensor.ItemAnswerWithSensorsResponse
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SaveItemAnswerWithSensorsResponseUseCase(
    dispatcher: CoroutineDispatcher,
    private val sensorRepository: SensorDeviceApi,
) : UseCase<SaveItemAnswerWithSensorsResponseUseCase.Request, SaveItemAnswerWithSensorsResponseUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {

    override fun process(request: Request): Flow<Response> {
        // Each emitted value is cast to Long; a value of another type makes the cast throw
        // ClassCastException inside the flow.
        return sensorRepository
            .saveSensorResponse(
                item = request.item,
                itemId = request.itemId,
                checklistResponseId = request.checklistResponseId,
            )
            .map { answerId -> Response(answerId as Long) }
    }

    /**
     * checklistResponseId is passed as the repository's checklistResponseId argument.
     */
    data class Request(
        val item: ItemAnswerWithSensorsResponse,
        val itemId: Long,
        val checklistResponseId: Long,
    ) : UseCase.Request

    /**
     * id holds the answer id emitted by saveSensorResponse.
     */
    data class Response(
        val id: Long
    ) : UseCase.Response
}
