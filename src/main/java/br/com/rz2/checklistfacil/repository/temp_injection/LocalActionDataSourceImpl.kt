/*
 * Keeps checklist actions in a local ORMLite table and converts each row between the persistence
 * ActionEntity and the ActionEntity2 used by callers. Saves and deletes run inside cold flows, so
 * nothing is written until a collector subscribes. After each write, when the action has positive
 * item and checklist response ids, UpdateItemResponseWaitingValidation is called for that pair.
 * Most reads filter by field values, while getActionById and getLastId run raw SQL and then close
 * the DAO's last iterator.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import actions.ActionDatasource
import actions.ActionEntity as ActionEntity2

import br.com.rz2.checklistfacil.businessLogic.UpdateItemResponseWaitingValidation
import br.com.rz2.checklistfacil.entity.ActionEntity

import com.j256.ormlite.dao.Dao

import java.util.Date

class LocalActionDataSourceImpl(
    private val dao: Dao<ActionEntity, Int>
): ActionDatasource {

    override fun saveAction(actionEntity: ActionEntity2): Flow<Long> = flow {
        // A positive id is the caller's (an edit): that row is updated; otherwise a row is inserted.
        dao.createOrUpdate(actionEntity.convert())
        // A null id becomes 0, which skips the validation update below; for example, itemId null
        // with checklistResponseId 5 updates nothing.
        val itemId = actionEntity.itemId?.toInt() ?: 0
        val checklistResponseId = actionEntity.checklistResponseId?.toInt() ?: 0
        if (itemId > 0 && checklistResponseId > 0) {
            UpdateItemResponseWaitingValidation.updateItemResponseWaitingValidation(
                itemId,
                checklistResponseId
            )
        }
        // Without a positive id, the reported id is the table's highest id, read after the insert.
        if (actionEntity.id > 0) {
            emit(actionEntity.id)
        } else {
            emit(getLastId())
        }
    }

    override fun deleteAction(actionId: Long): Flow<Boolean> = flow {
        // Deletion is soft: the row stays, with deleted set to 1 and deletedDate set to now, so it
        // can still be read back on the next lines.
        val updateQuery = dao.updateBuilder().apply {
            where().eq("id", actionId)
            updateColumnValue("deleted", 1)
            updateColumnValue("deletedDate", Date())
        }

        val numberOfLinesUpdate = updateQuery.update()
        // The row is read back only to get its item and response ids, and first() throws if no row
        // has this id.
        val action = this@LocalActionDataSourceImpl.getActionById(actionId)
        val itemId = action.itemId?.toInt() ?: 0
        val checklistResponseId = action.checklistResponseId?.toInt() ?: 0
        if (itemId > 0 && checklistResponseId > 0) {
            UpdateItemResponseWaitingValidation.updateItemResponseWaitingValidation(
                itemId, checklistResponseId
            )
        }
        // True only when the update touched at least one row.
        emit(numberOfLinesUpdate > 0)
    }

    override fun getActionById(actionId: Long): ActionEntity2 {
        val query = "SELECT * FROM actions WHERE id = $actionId"
        // first() throws NoSuchElementException when no row matches.
        val action = dao.queryRaw(query, dao.rawRowMapper).results.first()
        dao.closeLastIterator()
        return action.convert()
    }

    override fun getActionsByArea(areaId: Long): Flow<List<ActionEntity2>> = flow {
        emit(dao.queryForFieldValues(mapOf("areaId" to areaId)).map { it.convert() })
    }

    override fun getActionsByChecklistResponseId(checkListResponseId: Long): Flow<List<ActionEntity2>> = flow {
        emit(dao.queryForFieldValues(mapOf("checklistResponseId" to checkListResponseId)).map { it.convert() })
    }

    override fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity2>> = flow {
        // The deleted = 0 filter drops soft-deleted actions, which the area and response queries
        // above still return.
        emit(dao.queryForFieldValues(mapOf("itemId" to itemId, "deleted" to 0L)).map { it.convert() })
    }

    override fun getActionsByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ): Flow<List<ActionEntity2>> = flow {
        emit(dao.queryForFieldValues(mapOf("itemId" to itemId, "checklistResponseId" to checklistResponseId, "deleted" to 0L)).map {
            it.convert()
        }
        )
    }

    override fun getActionsToSync(checklistResponseId: Long): Flow<List<ActionEntity2>> = flow {
        // Only rows of this response with syncStatus 0 that are not soft-deleted are returned.
        emit(dao.queryForFieldValues(mapOf("syncStatus" to 0L, "deleted" to 0L, "checklistResponseId" to checklistResponseId)).map { it.convert() })
    }

    // Id of the action with the highest id, used when a saved action has no id yet
    private fun getLastId(): Long {
        val query = "SELECT * FROM actions ORDER BY id DESC LIMIT 1"
        val action = dao.queryRaw(query, dao.rawRowMapper).results.first()
        dao.closeLastIterator()
        return action.id.toString().toLong()
    }
}
