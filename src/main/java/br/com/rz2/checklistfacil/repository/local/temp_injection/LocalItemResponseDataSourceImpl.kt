/*
 * Reads and writes item response rows through an ORMLite DAO, using raw SQL lookups keyed by item
 * id and checklist response id. convert() moves data between the entity and the ItemResponse2
 * model. Before inserting, createEmpty and save first look for an existing row for the same pair.
 * After a create, the new row's id is read back by selecting the row with the highest id.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection

import android.util.Log
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.repository.temp_injection.convert
import com.j256.ormlite.dao.Dao
import app.checklist.item.ItemResponse as ItemResponse2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.sql.SQLException
import java.util.Date

class LocalItemResponseDataSourceImpl(
    private val dao: Dao<ItemResponse, Int>
) : LocalItemResponseDataSource {
    /**
     * Runs only when collected. It emits the id of the existing row for the pair, or inserts a
     * placeholder response with blank text and option 0 and emits the placeholder's id.
     */
    override fun createEmpty(itemId: Long, checklistResponseId: Long): Flow<Long>  = flow {
        val query = "SELECT * FROM itemResponse WHERE itemId = $itemId " +
                "AND checklistResponseId = $checklistResponseId LIMIT 1"
        val db = dao.queryRaw(query, dao.rawRowMapper).results
        val existItemResponse = db.firstOrNull()

        if (existItemResponse == null) {
            val response = ItemResponse2(
                checklistResponseId = checklistResponseId.toInt(),
                date = Date(),
                itemId = itemId.toInt(),
                response = "",
                option = 0,
                visible = true,
                hiddenCopyByWorkflow = true
            ).convert()
            dao.create(response)
            // The new id is taken from the row with the highest id, which is expected to be the
            // one just created.
            val query = "SELECT * FROM itemResponse ORDER BY id DESC LIMIT 1"
            val db = dao.queryRaw(query, dao.rawRowMapper).results
            val last = db.last()

            dao.clearObjectCache()
            emit(last.id.toLong())
        } else {
            emit(existItemResponse.id.toLong())
        }
    }

    override fun getByItemIdAndChecklistResponseId(
        itemId: Int,
        checklistResponseid: Int
    ): ItemResponse2? {
        val query = "SELECT * FROM itemResponse WHERE itemId = $itemId " +
                "AND checklistResponseid = $checklistResponseid LIMIT 1"
        val db = dao.queryRaw(query, dao.rawRowMapper).results
        val itemResponse = db.firstOrNull()

        return itemResponse?.convert()
    }

    override fun getItemResponseSyncById(itemResponseId: Long): ItemResponse2? {
        val query = "SELECT * FROM itemResponse WHERE Id = $itemResponseId"
        var itemResponse: ItemResponse? = null
        // An id of 0 skips the query and yields null.
        if (itemResponseId != 0L) {
            val db = dao.queryRaw(query, dao.rawRowMapper).results
            itemResponse = db.firstOrNull()
        }

        // A failure while converting is logged under the method name and returns null instead of
        // propagating.
        return runCatching {
            itemResponse?.convert()
        }
            .onFailure {
                Log.e("getItemResponseSyncById", it.message.toString())
            }
            .getOrNull()
    }

    // Id of the most recently inserted item response
    fun getLastId(): Long {
        val query = "SELECT * FROM itemResponse ORDER BY id DESC LIMIT 1"
        val db = dao.queryRaw(query, dao.rawRowMapper).results
        // last() throws NoSuchElementException when the query returns no rows.
        val last = db.last()

        dao.clearObjectCache()
        return last.id.toLong()
    }

    override fun save(itemResponse: ItemResponse2): Long {
        // Both ids must be positive for anything to be stored. For example, itemId 5 with
        // checklistResponseId 0 stores nothing and returns 0.
        if (itemResponse.itemId > 0 && itemResponse.checklistResponseId > 0) {
            getByItemIdAndChecklistResponseId(itemResponse.itemId, itemResponse.checklistResponseId)?.let {
                // A matching row is overwritten by copying its id into the incoming model, so the
                // pair keeps a single row.
                dao.update(itemResponse.copy(id = it.id).convert())
                return it.id.toLong()
            } ?: run {
                dao.create(itemResponse.convert())

                return getLastId()
            }
        }
        return 0
    }

    @Throws(SQLException::class)
    override fun updateItemResponseSyncById(itemResponse: ItemResponse2): Boolean {
        val status = dao.createOrUpdate(itemResponse.convert())
        // Returns true when the DAO reports either an insert or an update.
        return status.isCreated || status.isUpdated
    }

}
