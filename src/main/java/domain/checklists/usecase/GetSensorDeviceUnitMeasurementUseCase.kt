/*
 * Turns the sensor repository's measurement stream into use-case output: the UseCase base,
 * configured with the injected dispatcher, calls process, which wraps each emitted value unchanged
 * in a Response.
 */
package domain.checklists.usecase

import app.api.sensor.SensorDeviceApi
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Fetches the current measurement of one sensor unit; each value the repository emits becomes one
 * Response.
 */
class GetSensorDeviceUnitMeasurementUseCase(
    dispatcher: CoroutineDispatcher,
    private val sensorRepository: SensorDeviceApi,
) : UseCase<GetSensorDeviceUnitMeasurementUseCase.Request, GetSensorDeviceUnitMeasurementUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {

    /**
     * The repository is called at once; values move only when the flow is collected, and its
     * errors pass through map unchanged.
     */
    override fun process(request: Request): Flow<Response> {
        return sensorRepository
            .getSensorDeviceUnitMeasurement(request.id)
            .map { measurement -> Response(measurement) }
    }

    data class Request(
        val id: Int,
    ) : UseCase.Request

    data class Response(
        val measurement: Any?,
    ) : UseCase.Response
}
