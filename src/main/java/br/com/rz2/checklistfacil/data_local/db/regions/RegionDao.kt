/*
 * Streams every regions row, re-emitting the full list whenever the table changes.
 */
package br.com.rz2.checklistfacil.data_local.db.regions

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Query

@Dao
interface RegionDao {
    @Query("SELECT * FROM regions")
    fun getAll(): Flow<List<RegionEntity>>
}
