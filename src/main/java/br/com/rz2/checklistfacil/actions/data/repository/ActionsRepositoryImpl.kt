/*
 * Implements the actions repository by passing each call unchanged to one of two injected data
 * sources. The responsible lookup goes to the remote source, and every other call goes to the
 * local one. No state is kept beyond the two sources, and the return types are inferred from the
 * data source calls.
 */
package br.com.rz2.checklistfacil.actions.data.repository

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource
import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository

class ActionsRepositoryImpl(
    private val actionsLocalDataSource: ActionsLocalDataSource,
    private val actionsRemoteDataSource: ActionsRemoteDataSource
) : ActionsRepository {

    override fun saveAction(actionEntity: ActionEntity) =
        actionsLocalDataSource.saveAction(actionEntity)

    override fun getActionsByChecklistResponseId(checklistResponseId: Long) =
        actionsLocalDataSource.getActionsByChecklistResponseId(checklistResponseId)

    override fun getActionsByItemId(itemId: Long) = actionsLocalDataSource.getActionsByItemId(itemId)

    override fun deleteAction(actionId: Long) = actionsLocalDataSource.deleteAction(actionId)

    override fun getResponsible(checklistId: Int, unitId: Int) =
        actionsRemoteDataSource.getResponsible(checklistId, unitId)

    /**
     * This is the only suspending member, so callers need a coroutine. Its result is declared
     * nullable.
     */
    override suspend fun getActionById(actionId: Long): ActionEntity? =
        actionsLocalDataSource.getActionById(actionId)

    /**
     * The local source calls this query getActionsByArea.
     */
    override fun getActionsByAreaId(areaId: Long) =
        actionsLocalDataSource.getActionsByArea(areaId)

    override fun getActionsForSync(checklistResponseId: Long) =
        actionsLocalDataSource.getActionsToSync(checklistResponseId)
}
