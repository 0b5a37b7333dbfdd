/*
 * Stores recovery events in a local table through an ORMLite DAO. On each call it converts between
 * the app-side RecoveryEvent2 model and the persisted RecoveryEvent entity. Saves and updates go
 * straight to the DAO, while lookups run raw SQL through the DAO's raw row mapper and then call
 * closeLastIterator. Only getById is a Flow, and the other methods run on the caller's thread.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource
import br.com.rz2.checklistfacil.entity.RecoveryEvent
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.j256.ormlite.dao.Dao
import app.cache.recovery.RecoveryEvent as RecoveryEvent2

class LocalRecoveryEventDataSourceImpl(
    private val dao: Dao<RecoveryEvent, Int>
) : LocalRecoveryEventDataSource {

    override fun save(recoveryEvent: RecoveryEvent2): Long {
        dao.create(recoveryEvent.convert())
        // The returned id is not taken from the created entity; getLastIdCreated reads it back as
        // the highest id in the table.
        return getLastIdCreated().toLong()
    }

    override fun getById(id: Int): Flow<RecoveryEvent2> = flow {
        val event = dao.queryForId(id).convert()
        emit(event)
        dao.closeLastIterator()
    }.catch {
        // catch only sees failures from the query and conversion, not from the collector, so the
        // iterator is closed here before the error is rethrown.
        dao.closeLastIterator()
        // A missing record is reported as NotFound
        when (it) {
            is NoSuchElementException -> throw AppError.NotFound(it)
            else -> throw it
        }
    }

    override fun getByRealTimeDatabaseId(realTimeDatabaseId: String): RecoveryEvent2? {
        val query = "SELECT * FROM recoveryEvent " +
                "WHERE realTimeDatabaseId = '${realTimeDatabaseId.replace("'", "''")}' "
        val cursor: List<RecoveryEvent> = dao.queryRaw(query, dao.getRawRowMapper()).getResults()
        val event = cursor.firstOrNull()
        dao.closeLastIterator()

        return event?.convert()
    }

    override fun getReadyToProcess(): List<RecoveryEvent2> {
        val query = "SELECT * FROM recoveryEvent " +
                "WHERE status IS NULL OR status = 0 "
        val cursor = dao.queryRaw(query, dao.getRawRowMapper()).getResults()
        dao.closeLastIterator()

        return cursor?.map { it.convert() } ?: emptyList()
    }

    override fun update(recoveryEvent: RecoveryEvent2): Long {
        val rowsUpdated = dao.update(recoveryEvent.convert())
        return rowsUpdated.toLong()
    }

    fun getLastIdCreated(): Int {
        val query = "SELECT * FROM recoveryEvent ORDER BY id DESC LIMIT 1"
        val cursor: List<RecoveryEvent> = dao.queryRaw(query, dao.getRawRowMapper()).getResults()
        val event: RecoveryEvent? = cursor.firstOrNull()
        dao.closeLastIterator()

        // An empty table yields 0.
        return event?.id ?: 0
    }
}
