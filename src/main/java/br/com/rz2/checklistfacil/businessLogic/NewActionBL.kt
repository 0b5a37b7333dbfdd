/*
 * Gives callers action lookups, deletes and saves by delegating to ActionLocalRepository. Every
 * method first assigns a new repository, built on the application context, to the inherited
 * localRepository field and then casts it. As a result, that field always refers to an
 * ActionLocalRepository after any call. saveAction is the one method that does more than delegate:
 * it stores an altered copy of the entity and then marks the related item response as waiting for
 * validation.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.ActionEntity
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.temp_injection.convert

import java.util.Date

class NewActionBL : BusinessLogic() {

    /**
     * This takes a Long id, while the delete and list-by-checklist methods take an Int.
     */
    fun checklistHasAction(checklistResponseId: Long): Boolean {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).hasAction(checklistResponseId)

    }

    fun deleteHardActionsByChecklistResponseId(checklistResponseId: Int): Int {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).deleteHardActionsByChecklistResponseId(
            checklistResponseId
        )

    }

    fun getActionsFromChecklistResponseId(checklistResponseId: Int): MutableList<ActionEntity> {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).getActionsFromChecklistResponseId(
            checklistResponseId
        )

    }

    fun getActionsFromItemResponse(checklistResponseId: Long, itemId: Long): MutableList<ActionEntity> {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).getActionsFromItemResponse(checklistResponseId, itemId)

    }

    fun getActionsToSync(
        checklistResponseId: Long,
    ): MutableList<ActionEntity> {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).getActionsToSync(
            checklistResponseId
        )

    }

    /**
     * Besides returning the repository, this also leaves it in localRepository.
     */
    fun getLocalResposity(): ActionLocalRepository {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return localRepository as ActionLocalRepository
    }

    fun hasFirstActionCreated(): Boolean {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        return (localRepository as ActionLocalRepository).hasFirstActionCreated()
    }

    fun saveAction(actionEntity: ActionEntity) {
        localRepository = ActionLocalRepository(MyApplication.getAppContext())
        actionEntity.convert().copy(deleted = 1, createdDate = Date()).convert()
            .let { (localRepository as ActionLocalRepository).saveAction(it) }
        // The itemId and checklistResponseId of the argument select the item response. An itemId
        // of 0 leaves it untouched.
        updateItemResponseToValidate(actionEntity)
    }

    private fun updateItemResponseToValidate(actionEntity: ActionEntity) {
        // A failure here is only printed, so the action saved above stays saved.
        try {
            UpdateItemResponseWaitingValidation.updateItemResponseWaitingValidation(
                actionEntity.itemId,
                actionEntity.checklistResponseId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
