/*
 * Implements the actions contract by forwarding each call unchanged to one of two sources. The
 * local action datasource serves every action read, save and delete, and the remote datasource
 * serves only the responsible-people list. No mapping, caching or error handling is added here, so
 * flows and results pass straight through to callers.
 */
package br.com.rz2.checklistfacil.features.actions.domain.repository

import actions.ActionDatasource
import actions.ActionEntity
import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource
import br.com.rz2.checklistfacil.data.remote.actions.ResponsibleResponse
import kotlinx.coroutines.flow.Flow

class ActionsRepositoryImpl(
    private val actionsLocalDataSource: ActionDatasource,
    private val actionsRemoteDataSource: ActionsRemoteDataSource
) : ActionsRepository {
    override fun getActionsByAreaId(areaId: Long): Flow<List<ActionEntity>> {
        return actionsLocalDataSource.getActionsByArea(areaId)
    }

    override fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>> {
        return actionsLocalDataSource.getActionsByItemId(itemId)
    }

    override fun deleteAction(actionId: Long): Flow<Boolean> {
        return actionsLocalDataSource.deleteAction(actionId)
    }

    override suspend fun getActionById(actionId: Long): ActionEntity? {
        return actionsLocalDataSource.getActionById(actionId)
    }

    override fun getActionsByChecklistResponseId(checklistResponseId: Long): Flow<List<ActionEntity>> {
        return actionsLocalDataSource.getActionsByChecklistResponseId(checklistResponseId)
    }

    /**
     * This is the only member routed to the remote source. Checklist and unit ids arrive as Int,
     * unlike the Long action ids.
     */
    override fun getResponsible(checklistId: Int, unitId: Int): Flow<List<ResponsibleResponse>> {
        return actionsRemoteDataSource.getResponsible(checklistId, unitId)
    }

    override fun saveAction(actionEntity: ActionEntity): Flow<Long> {
        return actionsLocalDataSource.saveAction(actionEntity)
    }

    /**
     * The choice of which actions need syncing is left to the local source's getActionsToSync;
     * this method only renames the call.
     */
    override fun getActionsForSync(checklistResponseId: Long): Flow<List<ActionEntity>> {
        return actionsLocalDataSource.getActionsToSync(checklistResponseId)
    }
}
