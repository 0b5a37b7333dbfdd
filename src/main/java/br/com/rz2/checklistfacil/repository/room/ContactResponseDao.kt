/*
 * Room DAO for contact_response. It reads all rows unordered and inserts with IGNORE, so a
 * conflicting row is dropped and -1 is returned.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ContactResponse

@Dao
interface ContactResponseDao {

    @Query("SELECT * FROM contact_response")
    fun getAll(): List<ContactResponse>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ContactResponse): Long

}
