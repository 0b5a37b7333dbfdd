/*
 * Passes GPS monitoring records between callers and the local data source without extra logic.
 * Records that the source reports as ready to sync are exposed as a flow, and updates are written
 * back, returning the Long that the local update yields.
 */
package br.com.rz2.checklistfacil.data_repository.repository.gps

import gps.GpsMonitoringRepository
import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource
import br.com.rz2.checklistfacil.entity.GpsMonitoring

class GpsMonitoringRepositoryImpl(
    private val localGpsMonitoringDataSource: LocalGpsMonitoringDataSource
) : GpsMonitoringRepository {
    fun getReadyToSync(): Flow<GpsMonitoring> {
        return localGpsMonitoringDataSource.getReadyToSync()
    }

    fun update(gpsMonitoring: GpsMonitoring): Long {
        return localGpsMonitoringDataSource.update(gpsMonitoring)
    }

}
