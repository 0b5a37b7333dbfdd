/*
 * Persists recovery event objects, each tied to a recovery event id, through an ORMLite DAO. It
 * turns stored rows back into the app-side RecoveryEventObject2 model. Reads build raw SQL with
 * the numeric ids written into the text and map rows with the DAO's raw row mapper. Each read then
 * calls closeLastIterator, after the results have already been read into memory. Writes hand
 * entities straight to the DAO.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource
import br.com.rz2.checklistfacil.entity.RecoveryEventObject
import com.j256.ormlite.dao.Dao
import app.cache.recovery.RecoveryEventObject as RecoveryEventObject2
import app.cache.recovery.RecoveryObject
import app.cache.recovery.RecoveryEventObjectStatus

class LocalRecoveryEventObjectDataSourceImpl(
    private val dao: Dao<RecoveryEventObject, Int>
) : LocalRecoveryEventObjectDataSource {

    override fun save(recoveryEventObject: RecoveryEventObject2): Long {
        val entity = RecoveryEventObject(
            recoveryEventObject.recoveryEventId.toString().toInt(),
            recoveryEventObject.data
        )
        dao.create(entity)
        // extractId reads the entity's id field, which ORMLite's create fills in when the database
        // generates the id.
        return dao.extractId(entity).toLong()
    }

    override fun getById(id: Long): RecoveryEventObject2? {
        val query = "SELECT * FROM recoveryEventObject WHERE id = $id "
        // getFirstResult maps only the first matching row and gives null when no row has that id.
        val cursor = dao.queryRaw(query, dao.getRawRowMapper()).getFirstResult()
        dao.closeLastIterator()

        return cursor.convert()
    }

    override fun save(recoveryObject: RecoveryObject): Long {
        val recoveryObj = RecoveryEventObject(
            0,
            0,
            "",
            RecoveryEventObjectStatus.WAITING.value
        )
        val id = dao.create(recoveryObj)
        return id.toLong()
    }

    override fun getByRecoveryEventId(recoveryEventId: Long): List<RecoveryEventObject2> {
        val query = "SELECT * FROM recoveryEventObject WHERE recoveryEventId = $recoveryEventId "
        val cursor = dao.queryRaw(query, dao.getRawRowMapper()).getResults()
        dao.closeLastIterator()

        return cursor?.map { it.convert() } ?: emptyList()
    }

    override fun getByRecoveryEventIdAndWaiting(recoveryEventId: Long): List<RecoveryEventObject2>? {
        val query = "SELECT * FROM recoveryEventObject " +
                "WHERE recoveryEventId = $recoveryEventId " +
                "AND recoveryEventObjectStatus = '${RecoveryEventObjectStatus.WAITING.value}' "
        val cursor =
            dao.queryRaw(query, dao.getRawRowMapper()).getResults()

        dao.closeLastIterator()

        // Rows are checked against WAITING again in memory, so the list holds only waiting
        // objects, and no match gives an empty list.
        return cursor?.filter { it.recoveryEventObjectStatus == RecoveryEventObjectStatus.WAITING.value }
            ?.map { it.convert() } ?: emptyList()
    }

    override fun update(recoveryObject: RecoveryEventObject2): Long {
        // This is the count the DAO reports as updated, which is 0 when no row has the object's
        // id.
        val rowsUpdated = dao.update(recoveryObject.convert())
        return rowsUpdated.toLong()
    }
}
