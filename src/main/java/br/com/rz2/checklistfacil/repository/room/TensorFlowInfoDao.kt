/*
 * Room DAO for tensor_flow_info. It reads all rows and inserts with IGNORE, so a row that
 * conflicts is skipped and returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.TensorFlowInfo

@Dao
interface TensorFlowInfoDao {

    @Query("SELECT * FROM tensor_flow_info")
    fun getAll(): List<TensorFlowInfo>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: TensorFlowInfo): Long

}
