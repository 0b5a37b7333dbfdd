package converter

import app.cache.sensor.SensorDeviceUnit
import domain.checklists.usecase.GetSensorDeviceUnitsUseCase
import ui.result.ResultConverter

/**
 * The sensors of a device page; anything but a list of SensorDeviceUnit gives an empty list.
 */
class SensorDeviceUnitsConverter : ResultConverter<GetSensorDeviceUnitsUseCase.Response, List<SensorDeviceUnit>>() {

    override fun convertSuccess(input: GetSensorDeviceUnitsUseCase.Response): List<SensorDeviceUnit> =
        (input.list as? List<*>)?.filterIsInstance<SensorDeviceUnit>() ?: emptyList()
}
