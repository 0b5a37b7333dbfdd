/*
 * Fetches one page of sensor devices for a unit through SensorDeviceApi and wraps each list the
 * repository flow emits in a Response, handing the dispatcher to the base UseCase configuration.
 */
package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSensorDevicesUseCase(
    dispatcher: CoroutineDispatcher,
    private val sensorRepository: SensorDeviceApi,
) : UseCase<GetSensorDevicesUseCase.Request, GetSensorDevicesUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {

    override fun process(request: Request): Flow<Response> {
        return sensorRepository
            .getSensorDevices(request.unitId, request.page, request.limit)
            .map { list -> Response(list as List<*>) }
    }

    data class Request(
        val unitId: Long,
        val page: Int,
        val limit: Int,
    ) : UseCase.Request

    /**
     * list is typed List<*>, so callers must cast its elements themselves.
     */
    data class Response(
        val list: List<*>,
    ) : UseCase.Response
}
