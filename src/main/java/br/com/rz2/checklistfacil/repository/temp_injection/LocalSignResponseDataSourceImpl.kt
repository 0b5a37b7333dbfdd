/*
 * Reads and marks signature responses in the local ORMLite table, one row per query. Both readers
 * take the highest-id matching row inside a cold Flow. When nothing matches, first() throws
 * NoSuchElementException, which the catch turns into AppError.SignResponseNotFound. Setting syncS3
 * in updateSyncedSignResponse is what lets a row meet the syncS3 = 1 condition of
 * getReadyToSendBulk.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.util.Log
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils
import com.j256.ormlite.dao.Dao
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.checklist.item.SignResponse as SignResponseModel

class LocalSignResponseDataSourceImpl(
    private val dao: Dao<SignResponse, Int>
) : LocalSignResponseDataSource {

    override fun getReadyToSendBulk(): Flow<SignResponseModel> = flow {
        // A row qualifies when syncS3 = 1, hasSync = 0, it is not deleted and its checklist
        // response has sync = 1. It must also have either itemId > 0 with a visible item response
        // for the same item and checklist, or signId = 0.
        val query = "SELECT sr.* FROM signresponse as sr " +
                "LEFT JOIN itemresponse as ir ON (ir.item_id = sr.itemId " +
                "AND ir.checklistResponseId = sr.checklistResponseId) " +
                "JOIN checklistResponse as cr ON cr.id = sr.checklistResponseId " +
                "AND ((sr.itemId > 0 and ir.visible = 1) OR sr.signId = 0) " +
                "WHERE sr.syncS3 = 1 AND sr.deleted = 0 AND cr.sync = 1 AND sr.hasSync = 0 ORDER BY sr.id DESC LIMIT 1"

        val result = dao.queryRaw(query, dao.rawRowMapper)
        emit(result.results.first()!!.convert())
    }.catch { e ->
        // An empty result means there is nothing to send
        if (e is NoSuchElementException) throw AppError.SignResponseNotFound(e)
        else throw e
    }

    override fun getReadyToSync(): Flow<SignResponseModel> = flow {
        Log.i("TESTE_SIGN", "LocalSignResponseDataSourceImpl.getReadyToSync: ")
        // Candidates have syncS3 = 0 or no storedName, are neither deleted nor file_missing, have
        // a signPath and have SignResponseFileId 0.
        val query = "SELECT * FROM signresponse as sr " +
                "WHERE (sr.syncS3 = 0 OR sr.storedName IS NULL)" +
                "AND sr.deleted = 0 AND sr.file_missing = 0 " +
                "AND sr.signPath is not NULL " +
                "AND sr.SignResponseFileId = 0 ORDER BY sr.id DESC LIMIT 1"

        val result = dao.queryRaw(query, dao.rawRowMapper)
        emit(result.results.first()!!.convert())
    }.catch { e ->
        if (e is NoSuchElementException) throw AppError.SignResponseNotFound(e)
        else throw e
    }

    /**
     * Changes the passed model in place even when nothing is written. Returns the DAO update count
     * as a Long, or -1 when storedName is null after cleaning.
     */
    override fun updateSyncedSignResponse(signResponse: SignResponseModel): Long {
        signResponse.storedName = TextUtils.removeSurrogates(signResponse.storedName)
        signResponse.syncS3 = true
        return if (signResponse.storedName != null) {
            dao.update(signResponse.convert()).toString().toLong()
        } else {
            -1
        }
    }
}
