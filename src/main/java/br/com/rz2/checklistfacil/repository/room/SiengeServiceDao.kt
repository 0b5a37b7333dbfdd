/*
 * Room DAO that only reads every sienge_service row, unfiltered and unordered.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.SiengeService

@Dao
interface SiengeServiceDao {

    @Query("SELECT * FROM sienge_service")
    fun getAll(): List<SiengeService>

}
