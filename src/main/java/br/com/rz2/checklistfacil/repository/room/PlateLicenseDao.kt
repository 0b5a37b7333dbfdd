/*
 * Room DAO for plate_license. It reads all rows and inserts with IGNORE, so a conflicting row is
 * skipped and insert returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.PlateLicense

@Dao
interface PlateLicenseDao {

    @Query("SELECT * FROM plate_license")
    fun getAll(): List<PlateLicense>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: PlateLicense): Long

}
