/*
 * Supplies unsynced GPS monitoring rows one at a time, earliest time first, from an ORMLite DAO,
 * and writes changed rows back.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource
import br.com.rz2.checklistfacil.entity.GpsMonitoring
import com.j256.ormlite.dao.Dao
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * GPSMonitoring Local Data Source implementation
 */
class LocalGpsMonitoringDataSourceImpl(
  private val dao: Dao<GpsMonitoring, Int>
) : LocalGpsMonitoringDataSource {

  override fun getReadyToSync(): Flow<GpsMonitoring> {
    return flow {
      val objects = dao.queryRaw(
        "SELECT * FROM gpsmonitoring  WHERE sync = 0 ORDER BY time ASC LIMIT 1",
        dao.rawRowMapper
      ).results
      // first throws NoSuchElementException when no unsynced row exists. The catch below closes
      // the iterator and rethrows the exception as AppError.NoResult.
      val monitoring = objects.first()
      dao.closeLastIterator()
      emit(monitoring)
    }
      .catch { e ->
        dao.closeLastIterator()
        when (e) {
          is NoSuchElementException -> throw AppError.NoResult(e)
          else -> throw e
        }
      }
  }

  override fun update(gpsMonitoring: GpsMonitoring): Long {
    // Returns the DAO's count of updated rows, widened to Long.
    return dao.update(gpsMonitoring).toLong()
  }
}
