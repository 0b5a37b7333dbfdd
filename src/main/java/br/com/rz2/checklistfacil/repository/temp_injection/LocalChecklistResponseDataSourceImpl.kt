/*
 * Reads and writes checklist response rows through an ORMLite DAO, converting between the stored
 * entity and the app model ChecklistResponse2 with convert() in both directions. Each
 * getReadyToSync query returns at most one unsynced, undeleted row as a Flow, lowest id first.
 * Query paths call closeLastIterator after reading, including when an error is caught. The bulk
 * UPDATE methods report failure as false instead of throwing.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalChecklistResponseDataSource
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import app.checklist.item.ChecklistResponse as ChecklistResponse2
import com.j256.ormlite.dao.Dao
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LocalChecklistResponseDataSourceImpl(
        private val dao: Dao<ChecklistResponse, Int>
) : LocalChecklistResponseDataSource {

    override fun getReadyToSync(): Flow<ChecklistResponse2> {
        return flow {
            // The results are copied with toList before the iterator is closed. An empty list ends
            // the flow with no emission.
            val objects = dao.queryRaw(
                    "SELECT * FROM checklistResponse WHERE deletedOnApp = 0 AND softDeleted = 0 AND sync = 0 AND (completed = 1 OR continueOnWeb = 1) ORDER BY id ASC LIMIT 1",
                    dao.rawRowMapper
            ).results.toList()
            dao.closeLastIterator()
            if (objects.isEmpty()) return@flow
            objects.forEach { response ->
                emit(response.convert())
            }
        }
            .catch { e ->
                dao.closeLastIterator()
                // A NoSuchElementException reaches collectors as AppError.NoResult, and every
                // other error is rethrown unchanged. In both cases the iterator is closed first.
                when (e) {
                    is NoSuchElementException -> throw AppError.NoResult(
                            Throwable(
                                    "List is empty"
                            )
                    )
                    else -> throw e
                }
            }
    }

    override fun getReadyToSync(attempt: Int): Flow<ChecklistResponse2> {
        return flow {
            // The attempt value is written into the SQL text and filters only completed rows, so
            // continueOnWeb rows match any attempt. For example, attempt 2 skips a completed row
            // with attemptToSync 1 but still returns a row with continueOnWeb = 1.
            val objects = dao.queryRaw(
                    "SELECT * FROM checklistResponse WHERE deletedOnApp = 0 AND softDeleted = 0 AND sync = 0 AND ((completed = 1 AND attemptToSync = $attempt) OR continueOnWeb = 1) ORDER BY id ASC LIMIT 1",
                    dao.rawRowMapper
            ).results.toList()
            dao.closeLastIterator()
            if (objects.isEmpty()) return@flow
            objects.forEach { response ->
                emit(response.convert())
            }
        }
            .catch { e ->
                dao.closeLastIterator()
                when (e) {
                    is NoSuchElementException -> throw AppError.NoResult(
                            e
                    )
                    else -> throw e
                }
            }
    }

    override fun cleanInSync(): Boolean {
        return try {
            // With no WHERE clause, inSync is reset on every row of the table.
            dao.executeRaw("UPDATE checklistResponse SET inSync = 0 ")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun clearChecklistSyncAttempt(): Boolean {
        return try {
            dao.executeRaw("UPDATE checklistResponse SET attemptToSync = 0 ")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getById(id: Long): Flow<ChecklistResponse2> {
        return flow {
            // Parsing the Long's text as an Int throws NumberFormatException for ids outside the
            // Int range, such as 3000000000.
            val obj = dao.queryForId(Integer.parseInt(id.toString()))
            emit(obj.convert())
            dao.closeLastIterator()
        }
    }

    override fun getByIdSync(id: Long): ChecklistResponse2 {
        val obj = dao.queryForId(Integer.parseInt(id.toString()))
        val result = obj.convert()
        dao.closeLastIterator()
        return result
    }

    override fun getByIdSynchronous(id: Long): ChecklistResponse2 {
        // This is the same lookup as getByIdSync, but it does not close the DAO's last iterator.
        val obj = dao.queryForId(Integer.parseInt(id.toString()))
        return obj.convert()
    }

    override fun save(checklistResponse: ChecklistResponse2): Long {
        val entity = checklistResponse.convert()
        dao.create(entity)
        // extractId reads the id the DAO assigned to the entity during create, and its text form
        // is parsed into the returned Long.
        return dao.extractId(entity).toString().toLong()
    }

    override fun update(checklistResponse: ChecklistResponse2) {
        // The model holds no uuid or last sync attempt date, so the stored row keeps its own.
        val stored = dao.queryForId(checklistResponse.id.toInt())
        dao.update(checklistResponse.convert().also {
            // If no row has this id, stored is null and both fields are set to null.
            it.uuid = stored?.uuid
            it.lastSyncAttemptDate = stored?.lastSyncAttemptDate
        })
    }
}
