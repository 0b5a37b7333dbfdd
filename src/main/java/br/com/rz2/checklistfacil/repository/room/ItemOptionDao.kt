/*
 * Read-only Room DAO for item_option. It returns all rows, the rows of one item_id (an empty list
 * if none), or one row by id (null if none).
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ItemOption

@Dao
interface ItemOptionDao {

    @Query("SELECT * FROM item_option")
    fun getAll(): List<ItemOption>

    @Query("SELECT * FROM item_option WHERE item_id = :itemId")
    fun getByItemId(itemId: Int): List<ItemOption>

    @Query("SELECT * FROM item_option WHERE id = :id")
    fun getById(id: Int): ItemOption?

}
