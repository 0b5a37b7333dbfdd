/*
 * Room DAO for user_responsible. It reads all rows and inserts with IGNORE, so a conflicting row
 * is left untouched and -1 is returned.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.UserResponsible

@Dao
interface UserResponsibleDao {

    @Query("SELECT * FROM user_responsible")
    fun getAll(): List<UserResponsible>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: UserResponsible): Long

}
