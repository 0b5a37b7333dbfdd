package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the paged fetch of a sensor center's units as a use case; each list the repository emits
 * becomes one Response.
 */
class GetSensorDeviceUnitsUseCase(
    dispatcher: CoroutineDispatcher,
    private val sensorRepository: SensorDeviceApi,
) : UseCase<GetSensorDeviceUnitsUseCase.Request, GetSensorDeviceUnitsUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {

    override fun process(request: Request): Flow<Response> {
        return sensorRepository
            .getSensorDeviceUnits(request.sensorCenterId, request.type, request.page, request.limit)
            .map { list -> Response(list) }
    }

    data class Request(
        val sensorCenterId: Int,
        val type: Int,
        val page: Int,
        val limit: Int,
    ) : UseCase.Request

    data class Response(
        val list: Any?,
    ) : UseCase.Response
}
