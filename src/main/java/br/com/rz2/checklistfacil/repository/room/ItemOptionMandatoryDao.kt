/*
 * Read-only Room DAO for item_option_mandatory. It returns every row, or the one matching a
 * remote_id, with null when nothing matches.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory

@Dao
interface ItemOptionMandatoryDao {

    @Query("SELECT * FROM item_option_mandatory")
    fun getAll(): List<ItemOptionMandatory>

    @Query("SELECT * FROM item_option_mandatory WHERE remote_id = :id")
    fun getById(id: Int): ItemOptionMandatory?

}
