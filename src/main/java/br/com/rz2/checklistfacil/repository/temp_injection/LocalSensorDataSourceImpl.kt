/*
 * Reads and saves sensor answers for checklist item responses through two ORMLite DAOs, and turns
 * stored rows into the cache-layer type with convert(). Lookups by item and checklist response
 * first find the item response id in the itemresponse table. They then query
 * itemanswerwithsensorsresponse by that id and keep the first row. Saving updates the row already
 * stored for that item response, or inserts a new one and reports its id.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_repository.checklists.data_source.local.LocalSensorDataSource
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse
import br.com.rz2.checklistfacil.entity.ItemResponse
import com.j256.ormlite.dao.Dao
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cache.sensor.ItemAnswerWithSensorsResponse as ItemAnswerWithSensorsResponse2

/**
 * One DAO holds sensor answer rows; the item response DAO is only used to find item response ids.
 */
class LocalSensorDataSourceImpl(
    private val dao: Dao<ItemAnswerWithSensorsResponse, Int>,
    private val daoItemResponse: Dao<ItemResponse, Int>,
) : LocalSensorDataSource {

    fun getItemResponseIdByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ): Long? {

        var sql = "SELECT * FROM itemresponse "
        sql += "WHERE itemId = ${itemId.toInt()} AND checklistResponseId = ${checklistResponseId.toInt()}"

        // Matches on both ids together; when several rows match, the first returned row's id is
        // used.
        val itemResponse = daoItemResponse.queryRaw(sql, daoItemResponse.rawRowMapper).results

        // This clears the sensor answer DAO's cache, not the item response DAO that ran the query.
        dao.clearObjectCache()

        return if (itemResponse.isNotEmpty()) {
            itemResponse.first().id.toLong()
        } else {
            null
        }

    }

    /**
     * Returns the highest stored id, or 0 when the table is empty, for saves whose item carries no
     * id.
     */
    fun getLastIdCreated(): Int {
        val sql = "SELECT * FROM itemanswerwithsensorsresponse ORDER BY id DESC LIMIT 1"
        val lastId = dao.queryRaw(sql, dao.rawRowMapper).results.firstOrNull()
        dao.clearObjectCache()

        return lastId?.id ?: 0
    }

    override fun getSensorDataByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ): ItemAnswerWithSensorsResponse2? {

        val itemResponseId: Long? =
            getItemResponseIdByItemIdAndChecklistResponseId(itemId, checklistResponseId)

        // Null when no item response matches, and then no sensor query runs.
        return itemResponseId?.let { getSensorDataByItemReponseId(it) }
    }

    override fun getSensorDataByItemReponseId(itemResponseId: Long): ItemAnswerWithSensorsResponse2? {

        var sql = "SELECT * FROM itemanswerwithsensorsresponse "
        sql += "WHERE itemResponseId = $itemResponseId"

        val sensorResponse = this.dao.queryRaw(sql, this.dao.rawRowMapper).results.firstOrNull()

        this.dao.clearObjectCache()

        return if (sensorResponse != null) {
            sensorResponse.convert()
        } else {
            null
        }
    }

    /**
     * The query runs only when the flow is collected, and a missing row reaches the collector as
     * AppError.Failure instead of null.
     */
    override fun getSensorResponseByItemResponseId(itemResponseId: Long): Flow<ItemAnswerWithSensorsResponse2> {
        return flow {

            var sql = "SELECT * FROM itemanswerwithsensorsresponse "
            sql += "WHERE itemResponseId = $itemResponseId"

            val sensorResponse = this@LocalSensorDataSourceImpl.dao.queryRaw(
                sql,
                this@LocalSensorDataSourceImpl.dao.rawRowMapper
            ).results.firstOrNull()

            if (sensorResponse != null) {
                emit(sensorResponse.convert())
            } else {
                throw AppError.Failure(Throwable("ItemAnswerWithSensorsResponse with itemResponseId = $itemResponseId not found"))
            }
        }
    }

    /**
     * Same query as getSensorDataByItemReponseId but leaves the object cache as it is;
     * saveSensorResponse uses it to find an existing row.
     */
    fun getSensorResponseByItemResponseIdSync(
        itemResponseId: Long
    ): ItemAnswerWithSensorsResponse2? {

        var sql = "SELECT * FROM itemanswerwithsensorsresponse "
        sql += "WHERE itemResponseId = $itemResponseId"

        val sensorResponse = this.dao.queryRaw(sql, this.dao.rawRowMapper).results.firstOrNull()

        return if (sensorResponse != null) {
            sensorResponse.convert()
        } else {
            null
        }
    }

    override fun saveSensorResponse(
        item: ItemAnswerWithSensorsResponse2,
        itemId: Long,
        checklistResponseId: Long
    ): Flow<Long> {
        return flow {

            try {

                // Updates the sensor response already stored for the item response, otherwise inserts a new one
                var isEdit = false

                val itemResponseId: Long? =
                    getItemResponseIdByItemIdAndChecklistResponseId(itemId,
                        checklistResponseId)

                if (itemResponseId != null) {

                    val sensorResponse = getSensorResponseByItemResponseIdSync(itemResponseId)

                    if (sensorResponse != null) {
                        // The copy carries the stored row's id and itemResponseId, so
                        // createOrUpdate overwrites that row instead of adding a second one for
                        // the same item response.
                        dao.createOrUpdate(item.copy(
                            id = sensorResponse.id,
                            itemResponseId = sensorResponse.itemResponseId
                        ).convert())

                        val sensorResponseId = sensorResponse.id

                        // If the stored row has a null id, isEdit stays false and the item is also
                        // written by the insert branch below.
                        if (sensorResponseId != null) {
                            isEdit = true
                            emit(sensorResponseId)
                        }
                    }
                }

                if (!isEdit) {
                    dao.createOrUpdate(item.convert())

                    // If item.id is null and the newest stored row has id 42, 42 is emitted; with
                    // an empty table, 0 is emitted.
                    emit(item.id ?: getLastIdCreated().toLong())
                }

            } catch (e: Exception) {
                e.printStackTrace()

                // Any exception from the lookup or the write is passed on to the collector as an
                // error.
                throw e
            }

        }
    }



}
