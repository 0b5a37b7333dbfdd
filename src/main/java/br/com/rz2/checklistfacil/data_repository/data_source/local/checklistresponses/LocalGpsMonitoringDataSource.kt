/*
 * Declares local storage for GPS monitoring records: an update that returns a Long, and a Flow of
 * records ready to sync.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses

import br.com.rz2.checklistfacil.entity.GpsMonitoring
import kotlinx.coroutines.flow.Flow

interface LocalGpsMonitoringDataSource {
    fun update(gpsMonitoring: GpsMonitoring): Long

    fun getReadyToSync(): Flow<GpsMonitoring>
}
