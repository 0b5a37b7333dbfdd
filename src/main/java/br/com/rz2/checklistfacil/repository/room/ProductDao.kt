/*
 * Room DAO for product. It reads all rows and inserts with IGNORE, returning -1 when the row
 * conflicts.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.Product

@Dao
interface ProductDao {

    @Query("SELECT * FROM product")
    fun getAll(): List<Product>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: Product): Long

}
