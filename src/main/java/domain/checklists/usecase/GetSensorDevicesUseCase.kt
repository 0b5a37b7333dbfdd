package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.usecase.AdvancedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the paged sensor-device fetch as a use case; each list the repository emits becomes one
 * Response, so emission count and order follow the repository flow.
 */
class GetSensorDevicesUseCase(
    configuration: AdvancedUseCase.Configuration2,
    private val sensorRepository: SensorDeviceApi,
) : AdvancedUseCase<GetSensorDevicesUseCase.Request, GetSensorDevicesUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return sensorRepository
            .getSensorDevices(request.unitId, request.page, request.limit)
            .map { list -> Response(list) }
    }

    data class Request(
        val unitId: Long,
        val page: Int,
        val limit: Int,
    ) : AdvancedUseCase.Request2

    /**
     * Elements are untyped, so callers must cast them themselves.
     */
    data class Response(
        val list: List<*>,
    ) : AdvancedUseCase.Response2
}
