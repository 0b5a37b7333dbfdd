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
}
