/*
 * Room DAO for refund_period. It reads all rows and inserts with IGNORE, so a conflicting row
 * stays as stored and -1 comes back.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.RefundPeriod

@Dao
interface RefundPeriodDao {

    @Query("SELECT * FROM refund_period")
    fun getAll(): List<RefundPeriod>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: RefundPeriod): Long

}
