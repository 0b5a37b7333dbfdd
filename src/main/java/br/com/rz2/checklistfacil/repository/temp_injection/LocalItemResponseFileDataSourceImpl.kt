/*
 * Reads and writes item response file rows through an ORMLite Dao, converting between the stored
 * entity and the app-level ItemResponseFile model with convert(). Most reads run raw SQL mapped by
 * rawRowMapper. Some methods return a Flow that emits one value, while others return directly. The
 * two sync queries pick rows not yet uploaded (syncS3 = 0 or a blank storedName) that are not
 * deleted, not marked missing, have itemResponseFileId = 0 and a local file path. update marks a
 * record as synced before writing it, while updateSync writes it unchanged.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.util.Log
import br.com.rz2.checklistfacil.businessLogic.UpdateItemResponseWaitingValidation
import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils
import com.j256.ormlite.dao.Dao
import errors.ItemResponseFileError
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.checklist.item.ItemResponseFile as ItemResponseFile2

class LocalItemResponseFileDataSourceImpl(
    private val dao: Dao<ItemResponseFile, Int>
) : LocalItemResponseFileDataSource {


    override fun getAllItemResponseFiles(checklistResponseId: Long): List<ItemResponseFile2> {
        // type 2 selects file attachments
        val query = """
            SELECT 
                irf.* 
            FROM 
                itemResponseFile AS irf
            INNER JOIN 
                itemResponse AS ir ON ir.id = irf.itemResponseId
            WHERE 
                ir.checklistResponseId = ${checklistResponseId}
                AND irf.deleted = 0
                AND irf.file_missing = 0
                AND irf.localFile IS NOT NULL
                AND irf.type = 2
        """.trimIndent()
        // The checklist response id is placed straight into the SQL text, and each matching row is
        // mapped to an entity before conversion.
        val result: List<ItemResponseFile> =
            dao.queryRaw(query, dao.rawRowMapper).results
        return result.map { it.convert() }
    }

    /**
     * A null from queryForId becomes NoSuchElementException, which the catch below turns into
     * NotFoundItemResponseFile; any other error is rethrown as is. The id goes through a string to
     * Int, so a value above the Int range throws NumberFormatException.
     */
    override fun getById(id: Long): Flow<ItemResponseFile2> = flow {
        val itemResponseFileLocalEntity: ItemResponseFile =
            dao.queryForId(id.toString().toInt()) ?: throw NoSuchElementException()

        emit(
            itemResponseFileLocalEntity.convert()
        )
        dao.closeLastIterator()
    }.catch {
        if (it is NoSuchElementException) {
            throw ItemResponseFileError.NotFoundItemResponseFile(it)
        } else {
            throw it
        }
    }

    /**
     * Unlike getById, a missing row is not mapped to a domain error; a null result fails when it
     * is assigned to the non-null type.
     */
    override fun getByIdSync(id: Long): ItemResponseFile2 {
        val result: ItemResponseFile =
            dao.queryForId(id.toString().toInt())
        val itemResponseFile = result.convert()
        dao.closeLastIterator()
        return itemResponseFile
    }

    /**
     * Emits at most the 10 newest pending rows, by descending id.
     */
    override fun getFilesToSync(): Flow<List<ItemResponseFile2>> = flow {
        val query = "SELECT * FROM itemResponseFile as irf \n" +
                "WHERE (irf.syncS3 = 0 \n" +
                "OR (irf.storedName is NULL OR irf.storedName = '')) \n" +
                "AND irf.deleted = 0 \n" +
                "AND irf.file_missing = 0 \n" +
                "AND irf.itemResponseFileId = 0 \n" +
                "AND irf.localFile IS NOT NULL \n" +
                "ORDER BY irf.id DESC LIMIT 10"
        val itemResponseFileEntity =
            dao.queryRaw(query, dao.rawRowMapper).results
        // Only the conversion is guarded: if any row fails to convert, the failure is logged and
        // an empty list is emitted, but an error from the query itself still propagates.
        runCatching {
            itemResponseFileEntity.map { it.convert() }
        }.onSuccess {
            emit(it)
        }.onFailure {
            Log.e("getItemsToSync", "Failed to fetch items: ${it.stackTraceToString()}")
            emit(emptyList())
        }
    }


    override fun getItemResponseFilesByItemResponseId(id: Long): List<ItemResponseFile2> {
        val query = "SELECT * FROM itemResponseFile WHERE itemResponseId = ${id} "
        val result: List<ItemResponseFile> =
            dao.queryRaw(query, dao.rawRowMapper).results
        return result.map { itemResponseFile ->
            itemResponseFile.convert()
        }
    }

    /**
     * first() throws NoSuchElementException when the table is empty, so this works only once at
     * least one row exists.
     */
    override fun getLastId(): Long {
        val query = "SELECT * FROM itemResponseFile ORDER BY id DESC LIMIT 1"
        val result: ItemResponseFile =
            dao.queryRaw(query, dao.rawRowMapper).results
                .first()
        dao.closeLastIterator()
        return result.id.toString().toLong()
    }

    /**
     * Uses the same filter as getFilesToSync but takes only the newest row; an empty result makes
     * first() throw, and the catch reports that as NoItemsToSync.
     */
    override fun getReadyToSync(): Flow<ItemResponseFile2> = flow {
        val query = "SELECT * FROM itemResponseFile as irf \n" +
                "WHERE (irf.syncS3 = 0 \n" +
                "OR (irf.storedName is NULL OR irf.storedName = '')) \n" +
                "AND irf.deleted = 0 \n" +
                "AND irf.file_missing = 0 \n" +
                "AND irf.itemResponseFileId = 0 \n" +
                "AND irf.localFile IS NOT NULL \n" +
                "ORDER BY irf.id DESC LIMIT 1"
        val result: ItemResponseFile =
            dao.queryRaw(query, dao.rawRowMapper).results
                .first()
        emit(
            result.convert()
        )
    }.catch {
        if (it is NoSuchElementException) {
            throw ItemResponseFileError.NoItemsToSync(it)
        } else {
            throw it
        }
    }

    override fun save(itemResponseFile: ItemResponseFile2): Long {
        val itemResponseFileEntity = itemResponseFile.convert()

        // createdDate is set on the converted entity, so the caller's model keeps whatever value
        // it had.
        itemResponseFileEntity.apply {
            createdDate = Date()
        }
        dao.create(
            itemResponseFileEntity
        )
        // extractId reads the id that create stored on the entity.
        return dao.extractId(itemResponseFileEntity).toString().toLong()
    }

    /**
     * This mutates the caller's model by stripping surrogate characters from both names and
     * setting syncS3 to true, so the object stays flagged as synced even if the write fails. The
     * value returned is the row count from dao.update.
     */
    override fun update(itemResponseFile: ItemResponseFile2): Long {
        itemResponseFile.storedName = TextUtils.removeSurrogates(itemResponseFile.storedName)
        itemResponseFile.localFile = TextUtils.removeSurrogates(itemResponseFile.localFile)
        itemResponseFile.syncS3 = true
        val entity: ItemResponseFile = itemResponseFile.convert()
        val result = dao.update(
            entity
        )
        return result.toString().toLong()
    }

    /**
     * Writes the model exactly as given, with no cleanup of names and no change to syncS3.
     */
    override fun updateSync(itemResponseFile: ItemResponseFile2): Long {
        val entity: ItemResponseFile = itemResponseFile.convert()
        val result = dao.update(
            entity
        )
        return result.toString().toLong()
    }

    override fun updateValidation(itemResponseId: Int) {
        UpdateItemResponseWaitingValidation.updateItemResponseWaitingValidation(itemResponseId)
    }

}
