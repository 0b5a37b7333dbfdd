package converter

import app.cache.sensor.SensorDevice
import domain.checklists.usecase.GetSensorDevicesUseCase
import ui.result.ResultConverter

/**
 * The sensor devices of one page; entries of another type are left out.
 */
class SensorDevicesConverter : ResultConverter<GetSensorDevicesUseCase.Response, List<SensorDevice>>() {

    override fun convertSuccess(input: GetSensorDevicesUseCase.Response): List<SensorDevice> =
        input.list.filterIsInstance<SensorDevice>()
}
