/*
 * Room access to chart_donuts headers, with a replacing insert, live reads of all donuts or of
 * one, and a table wipe.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartDonutDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartDonut: ChartDonutEntity): Long

    /**
     * Ordered by primary key descending, and it re-emits on any change to the table.
     */
    @Query("SELECT * FROM chart_donuts Order By ID DESC")
    fun getAll(): Flow<List<ChartDonutEntity>>

    @Query("SELECT * FROM chart_donuts WHERE id = :id")
    fun getById(id: Long): Flow<ChartDonutEntity>

    /**
     * Blocking delete of every donut header, while piece rows stay in their own table.
     */
    @Query("DELETE FROM chart_donuts")
    fun clearAll()
}
