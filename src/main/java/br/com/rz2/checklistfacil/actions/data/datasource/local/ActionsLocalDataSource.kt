/*
 * Storage-neutral contract for local actions, with results exposed as Flows for callers to
 * collect.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.local

import kotlinx.coroutines.flow.Flow

import br.com.rz2.checklistfacil.actions.data.model.ActionEntity

interface ActionsLocalDataSource {

    fun saveAction(actionEntity: ActionEntity): Flow<Long>

    fun deleteAction(actionId: Long): Flow<Unit>

    /**
     * Unlike every other read here, this returns the entity directly instead of through a Flow.
     */
    fun getActionById(actionId: Long): ActionEntity

    fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>>

    fun getActionsByArea(areaId: Long): Flow<List<ActionEntity>>

    fun getActionsByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ): Flow<List<ActionEntity>>

    fun getActionsByChecklistResponseId(
        checkListResponseId: Long
    ): Flow<List<ActionEntity>>

    /**
     * Takes a checklist response id and returns the actions of that response that are pending
     * synchronisation.
     */
    fun getActionsToSync(
        checkListResponseId: Long
    ): Flow<List<ActionEntity>>
}
