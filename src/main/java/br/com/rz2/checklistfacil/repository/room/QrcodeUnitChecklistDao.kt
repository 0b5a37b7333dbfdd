/*
 * Room DAO that looks up one qrcode_unit_checklist row by id or by qrcode, with null if none
 * matches. When several rows match an id, the one with the highest location sorts first and is
 * returned.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist

@Dao
interface QrcodeUnitChecklistDao {

    @Query("SELECT * FROM qrcode_unit_checklist WHERE id = :id ORDER BY location DESC")
    fun getById(id: Int): QrcodeUnitChecklist?

    @Query("SELECT * FROM qrcode_unit_checklist WHERE qrcode = :qrcode")
    fun getByQrcode(qrcode: String): QrcodeUnitChecklist?

}
