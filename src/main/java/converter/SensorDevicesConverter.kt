package converter

import app.cache.sensor.SensorDevice
import domain.checklists.usecase.GetSensorDevicesUseCase
import ui.result.ResultConverter

/**
 * The sensor devices of a unit page; the use case's list is untyped, so only its SensorDevice
 * elements are kept.
 */
class SensorDevicesConverter : ResultConverter<GetSensorDevicesUseCase.Response, List<SensorDevice>>() {

    override fun convertSuccess(input: GetSensorDevicesUseCase.Response): List<SensorDevice> =
        input.list.filterIsInstance<SensorDevice>()
}
