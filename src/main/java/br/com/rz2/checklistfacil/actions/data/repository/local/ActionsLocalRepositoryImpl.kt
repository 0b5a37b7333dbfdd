/*
 * Implements the local-only actions repository by passing each call to a single local data source,
 * with no remote lookup and no state of its own. Unlike ActionsRepositoryImpl, it also has a query
 * filtered by both item and checklist response.
 */
package br.com.rz2.checklistfacil.actions.data.repository.local

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository

class ActionsLocalRepositoryImpl(
    private val datasource: ActionsLocalDataSource
) : ActionsLocalRepository {

    override fun saveAction(actionEntity: ActionEntity) =
        datasource.saveAction(actionEntity)

    override fun getActionsByChecklistResponseId(checklistResponseId: Long) =
        datasource.getActionsByChecklistResponseId(checklistResponseId)

    override fun getActionsByItemId(itemId: Long) = datasource.getActionsByItemId(itemId)

    /**
     * Both ids are Long, so swapping the arguments would still compile. The order must stay
     * itemId, then checklistResponseId.
     */
    override fun getActionsByItemIdAndChecklistResponseId(
        itemId: Long,
        checklistResponseId: Long
    ) =
        datasource.getActionsByItemIdAndChecklistResponseId(itemId, checklistResponseId)

    override fun deleteAction(actionId: Long) = datasource.deleteAction(actionId)

    override fun getActionsByAreaId(areaId: Long) = datasource.getActionsByArea(areaId)

    override fun getActionsForSync(checklistResponseId: Long) =
        datasource.getActionsToSync(checklistResponseId)
}
