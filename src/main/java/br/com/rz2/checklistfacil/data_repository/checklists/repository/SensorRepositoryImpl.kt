/*
 * Implements SensorDeviceApi by routing each call to one of two data sources without changing the
 * results. Stored answer lookups and saves go to the local source, while device unit, device and
 * measurement queries go to the remote source. No state is kept beyond the two injected sources,
 * so callers receive the sources' Flows and nullable values exactly as returned, including any
 * errors they raise.
 */
package br.com.rz2.checklistfacil.data_repository.checklists.repository

import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource
import br.com.rz2.checklistfacil.data_repository.checklists.data_source.remote.RemoteSensorDataSource
import kotlinx.coroutines.flow.Flow
import app.cache.sensor.ItemAnswerWithSensorsResponse
import app.cache.sensor.SensorDevice
import app.cache.sensor.SensorDeviceUnit
import app.cache.sensor.SensorDeviceUnitMeasurement
import app.api.sensor.SensorDeviceApi

class SensorRepositoryImpl(
    private val remoteSensorDataSource: RemoteSensorDataSource,
    private val localSensorDataSource: LocalSensorDataSource,
) : SensorDeviceApi {
    /**
     * This has no override, so it is reachable only through this concrete type; the same holds for
     * the two lookups after it.
     */
    fun getSensorResponseByItemResponseId(itemResponseId: Long): Flow<ItemAnswerWithSensorsResponse> {
        return localSensorDataSource.getSensorResponseByItemResponseId(itemResponseId)
    }

    fun getSensorDataByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ): ItemAnswerWithSensorsResponse? {
        return localSensorDataSource.getSensorDataByItemIdAndChecklistResponseId(itemId, checklistResponseId)
    }

    fun getSensorDataByItemReponseId(itemResponseId: Long): ItemAnswerWithSensorsResponse? {
        return localSensorDataSource.getSensorDataByItemReponseId(itemResponseId)
    }

    /**
     * Page and limit are passed through unchanged; any paging rules are left to the remote source.
     */
    override fun getSensorDeviceUnits(
        sensorCenterId: Int,
        type: Int,
        page: Int,
        limit: Int
    ): Flow<List<SensorDeviceUnit>> {
        return remoteSensorDataSource.getSensorDeviceUnits(sensorCenterId, type, page, limit)
    }

    override fun getSensorDevices(unitId: Long, page: Int, limit: Int): Flow<List<SensorDevice>> {
        return remoteSensorDataSource.getSensorDevices(unitId, page, limit)
    }

    override fun getSensorDeviceUnitMeasurement(id: Int): Flow<SensorDeviceUnitMeasurement> {
        return remoteSensorDataSource.getSensorDeviceUnitMeasurement(id)
    }

    /**
     * The answer is saved to local storage only, and nothing here sends it to the server.
     */
    override fun saveSensorResponse(item: ItemAnswerWithSensorsResponse, itemId: Long, checklistResponseId: Long): Flow<Long> {
        return localSensorDataSource.saveSensorResponse(item, itemId, checklistResponseId)
    }
}
