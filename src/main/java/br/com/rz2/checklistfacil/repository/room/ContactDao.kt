/*
 * Room DAO for contact. It reads all rows and fetches at most one row by id or by email (null if
 * none, an unordered pick if several). It inserts with IGNORE, returning -1 on conflict.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.Contact

@Dao
interface ContactDao {

    @Query("SELECT * FROM contact")
    fun getAll(): List<Contact>

    @Query("SELECT * FROM contact WHERE id = :id LIMIT 1")
    fun getById(id: Int): Contact?

    @Query("SELECT * FROM contact WHERE email = :email LIMIT 1")
    fun findByEmail(email: String): Contact?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: Contact): Long

}
