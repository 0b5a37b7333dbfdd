/*
 * Room DAO over gps_monitoring. It reads every row, finds one by remote_id (null when absent), and
 * inserts with IGNORE, so an existing conflicting row wins and insert returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.GpsMonitoring

@Dao
interface GpsMonitoringDao {

    @Query("SELECT * FROM gps_monitoring")
    fun getAll(): List<GpsMonitoring>

    @Query("SELECT * FROM gps_monitoring WHERE remote_id = :id")
    fun getById(id: Int): GpsMonitoring?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: GpsMonitoring): Long

}
