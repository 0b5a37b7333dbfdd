/*
 * Room DAO for item_field. It reads all rows and inserts with IGNORE, returning -1 when a row
 * conflicts.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ItemField

@Dao
interface ItemFieldDao {

    @Query("SELECT * FROM item_field")
    fun getAll(): List<ItemField>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ItemField): Long

}
