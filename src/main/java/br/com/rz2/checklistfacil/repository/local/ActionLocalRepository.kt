/*
 * Stores ActionEntity rows through an ORMLite DAO and answers queries scoped to a checklist
 * response, an item or a sync state. Every read filters out rows flagged deleted.
 * deleteHardActionsByChecklistResponseId removes rows outright, whether they are flagged or not.
 * getActionsToSync and getActionsToRecoverSync select syncStatus 0, while hasAction looks for
 * syncStatus 1.
 */
package br.com.rz2.checklistfacil.repository.local

import android.content.Context
import br.com.rz2.checklistfacil.businessLogic.UpdateItemResponseWaitingValidation
import br.com.rz2.checklistfacil.entity.ActionEntity
import com.j256.ormlite.dao.Dao

class ActionLocalRepository(context: Context?) : LocalRepository(context) {

    private val dao: Dao<ActionEntity, Int> = database.getDao(ActionEntity::class.java)

    fun getActionsFromChecklistResponseId(checklistResponseId: Int): MutableList<ActionEntity> {
        return dao.queryForFieldValues(
            mapOf("deleted" to 0, "checklistResponseId" to checklistResponseId)
        )
    }

    /**
     * Calls UpdateItemResponseWaitingValidation for the action's item and checklist response
     * before saving. Returns true only when a new row was inserted and false when an existing row
     * was updated.
     */
    fun saveAction(action: ActionEntity): Boolean {
        UpdateItemResponseWaitingValidation.updateItemResponseWaitingValidation(
            action.itemId,
            action.checklistResponseId
        )
        return dao.createOrUpdate(action).isCreated()

    }

    fun getActionsFromItemResponse(
        checkListResponseId: Long,
        itemId: Long
    ): MutableList<ActionEntity> {

        return dao.queryForFieldValues(
            mapOf(
                "checklistResponseId" to checkListResponseId,
                "deleted" to 0L,
                "itemId" to itemId
            )
        )

    }

    fun getActionsToSync(checkListResponseId: Long): MutableList<ActionEntity> {
        return dao.queryForFieldValues(
            mapOf(
                "syncStatus" to 0L,
                "deleted" to 0L,
                "checklistResponseId" to checkListResponseId
            )
        )
    }

    /**
     * True when the response has any non-deleted action with syncStatus 1.
     */
    fun hasAction(checkListResponseId: Long): Boolean {
        return dao.queryForFieldValues(
            mapOf(
                "syncStatus" to 1L,
                "deleted" to 0L,
                "checklistResponseId" to checkListResponseId
            )
        ).isNotEmpty()
    }

    /**
     * Not scoped to a checklist response: true if any non-deleted action exists at all.
     */
    fun hasFirstActionCreated(): Boolean {
        return dao.queryForFieldValues(
            mapOf("deleted" to 0)
        ).isNotEmpty()
    }

    fun countActionsFromItemResponse(checkListResponseId: Long, itemId: Long): Int {
        return getActionsFromItemResponse(checkListResponseId, itemId).size
    }

    /**
     * Selects actions still at syncStatus 0 whose checklist response already has sync = 1 and
     * deletedOnApp = 0.
     */
    fun getActionsToRecoverSync(): List<ActionEntity> {
        return dao.queryRaw(
            "select a.* from actions as a inner join checklistresponse as cr on\n" +
                "a.checklistResponseId  = cr.id \n" +
                "where a.syncStatus = 0 and a.deleted = 0 and cr.sync = 1 and cr.deletedOnApp = 0",
            dao.getRawRowMapper()
        ).toList()
    }

    fun deleteHardActionsByChecklistResponseId(checklistResponseId: Int): Int {
        return dao.deleteBuilder().apply {
            where().eq("checklistResponseId", checklistResponseId)
        }.delete()
    }
}
