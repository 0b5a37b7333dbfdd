/*
 * Room DAO for item_answer_with_ai. It reads every row and inserts with IGNORE, where a conflict
 * leaves the stored row and returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ItemAnswerWithAi

@Dao
interface ItemAnswerWithAiDao {

    @Query("SELECT * FROM item_answer_with_ai")
    fun getAll(): List<ItemAnswerWithAi>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ItemAnswerWithAi): Long

}
