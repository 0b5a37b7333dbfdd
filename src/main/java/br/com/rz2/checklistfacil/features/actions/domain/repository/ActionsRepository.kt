/*
 * Declares the contract for action records: flows to read, save and delete them, a suspending
 * lookup by id, and a flow of responsible people.
 */
package br.com.rz2.checklistfacil.features.actions.domain.repository

import actions.ActionEntity
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleResponse
import kotlinx.coroutines.flow.Flow

interface ActionsRepository {
    fun getActionsByAreaId(areaId: Long): Flow<List<ActionEntity>>
    fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>>
    fun deleteAction(actionId: Long): Flow<Boolean>
    /**
     * Unlike the other members, this suspends and yields one nullable action instead of a flow.
     */
    suspend fun getActionById(actionId: Long): ActionEntity?
    fun getActionsByChecklistResponseId(checklistResponseId: Long): Flow<List<ActionEntity>>
    fun getResponsible(checklistId: Int, unitId: Int): Flow<List<ResponsibleResponse>>
    fun saveAction(actionEntity: ActionEntity): Flow<Long>
    fun getActionsForSync(checklistResponseId: Long): Flow<List<ActionEntity>>
}
