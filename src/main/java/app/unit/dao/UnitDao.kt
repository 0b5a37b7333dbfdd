package app.unit.dao

import androidx.sqlite.db.SupportSQLiteQuery
import br.com.rz2.checklistfacil.entity.Unit

/**
 * Unit here is the imported entity, shadowing kotlin.Unit in this file.
 */
interface UnitDao {

    // #########################
    // CRUD
    // #########################

    fun insertAll(units: List<Unit>)

    fun delete(unit: Unit)

    fun deleteAll()

    fun getAll(): List<Unit>

    /**
     * The nullable result means callers must handle a missing unit.
     */
    fun getById(id: Int): Unit?

    fun findByQrCode(qrCode: String): Unit?

    fun findByQuery(query: SupportSQLiteQuery): List<Unit>

    fun countAll(): Long

    fun count(): Long

    fun listRange(limit: Long, offset: Long): List<Unit>

    fun listPage(limit: Long, offset: Long): List<Unit>

    /**
     * Units whose qrCodeRequired flag is false, ordered by name, one page at a time.
     */
    fun getUnitsWithoutQrCode(limit: Long, offset: Long): List<Unit>

    /**
     * Counts units whose qrCodeRequired flag is false, as the ORMLite repository does; the qrCode
     * column itself is not checked.
     */
    fun countWithNullQrCode(): Long

    /**
     * Counts units with a QR code, leaving out both NULL and empty codes.
     */
    fun countWithQrCode(): Long
}
