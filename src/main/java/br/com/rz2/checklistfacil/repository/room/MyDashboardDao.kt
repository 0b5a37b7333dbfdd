/*
 * Room DAO for my_dashboard. Lookup goes by remote_id as a Long, while update and delete match
 * rows by primary key. A single insert ignores conflicts and returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.rz2.checklistfacil.entity.MyDashboard

@Dao
interface MyDashboardDao {

    @Query("SELECT * FROM my_dashboard")
    fun getAll(): List<MyDashboard>

    @Query("SELECT * FROM my_dashboard WHERE remote_id = :id")
    fun getById(id: Long): MyDashboard?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dashboard: MyDashboard): Long

    /**
     * REPLACE here, unlike insert above, makes a batch overwrite stored dashboards whose keys
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dashboards: List<MyDashboard>): List<Long>

    @Update
    fun update(dashboard: MyDashboard)

    @Delete
    fun delete(dashboard: MyDashboard)

}
