/*
 * Unwraps a successful measurement lookup into the measurement of one sensor unit.
 */
package converter

import app.cache.sensor.SensorDeviceUnitMeasurement
import domain.checklists.usecase.GetSensorDeviceUnitMeasurementUseCase
import ui.result.ResultConverter

/**
 * The current measurement of one sensor unit.
 */
class SensorDeviceUnitMeasurementConverter :
    ResultConverter<GetSensorDeviceUnitMeasurementUseCase.Response, SensorDeviceUnitMeasurement>() {

    /**
     * The unchecked cast throws ClassCastException when the measurement is of another type.
     */
    override fun convertSuccess(input: GetSensorDeviceUnitMeasurementUseCase.Response): SensorDeviceUnitMeasurement =
        input.measurement as SensorDeviceUnitMeasurement
}
