/*
 * Declares the sensor calls: paged listings of device units and devices, one unit's measurement,
 * and saving a sensor answer. Each returns Flow<*>, so collectors must cast what is emitted.
 */
package app.api.sensor

import app.cache.sensor.ItemAnswerWithSensorsResponse
import kotlinx.coroutines.flow.Flow

interface SensorDeviceApi {

    fun getSensorDeviceUnits(sensorCenterId: Int, type: Int, page: Int, limit: Int): Flow<*>

    fun getSensorDeviceUnitMeasurement(id: Int): Flow<*>

    fun getSensorDevices(unitId: Long, page: Int, limit: Int): Flow<*>

    fun saveSensorResponse(
        item: ItemAnswerWithSensorsResponse,
        itemId: Long,
        checklistResponseId: Long
    ): Flow<*>

}
