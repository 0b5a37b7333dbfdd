/*
 * Declares remote fetches for sensor data, each delivered as a Flow. These are paged device units
 * for a sensor center and type, paged devices for a unit, and a single unit measurement by id.
 */
package br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote

import kotlinx.coroutines.flow.Flow
import app.cache.sensor.SensorDevice
import app.cache.sensor.SensorDeviceUnit
import app.cache.sensor.SensorDeviceUnitMeasurement

interface RemoteSensorDataSource {
    fun getSensorDeviceUnits(
        sensorCenterId: Int,
        type: Int,
        page: Int,
        limit: Int
    ): Flow<List<SensorDeviceUnit>>

    fun getSensorDevices(
        unitId: Long,
        page: Int,
        limit: Int
    ): Flow<List<SensorDevice>>

    fun getSensorDeviceUnitMeasurement(id: Int): Flow<SensorDeviceUnitMeasurement>
}
