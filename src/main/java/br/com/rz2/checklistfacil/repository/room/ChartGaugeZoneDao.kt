/*
 * Read-only Room DAO for chart_gauge_zone. It returns all rows, or the row whose remote_id
 * matches, with null when no row matches.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartGaugeZone

@Dao
interface ChartGaugeZoneDao {

    @Query("SELECT * FROM chart_gauge_zone")
    fun getAll(): List<ChartGaugeZone>

    @Query("SELECT * FROM chart_gauge_zone WHERE remote_id = :id")
    fun getById(id: Int): ChartGaugeZone?

}
