/*
 * Room DAO for item_file. It reads all rows and inserts with IGNORE, yielding -1 for a row that
 * conflicts.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ItemFile

@Dao
interface ItemFileDao {

    @Query("SELECT * FROM item_file")
    fun getAll(): List<ItemFile>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ItemFile): Long

}
