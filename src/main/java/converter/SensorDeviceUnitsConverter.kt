package converter

import app.cache.sensor.SensorDeviceUnit
import domain.checklists.usecase.GetSensorDeviceUnitsUseCase
import ui.result.ResultConverter

/**
 * The units of one sensor center page; entries of another type are left out.
 */
class SensorDeviceUnitsConverter : ResultConverter<GetSensorDeviceUnitsUseCase.Response, List<SensorDeviceUnit>>() {

    override fun convertSuccess(input: GetSensorDeviceUnitsUseCase.Response): List<SensorDeviceUnit> =
        (input.list as? List<*>).orEmpty().filterIsInstance<SensorDeviceUnit>()
}
