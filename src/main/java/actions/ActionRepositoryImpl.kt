/*
 * Implements the action repository by passing each query and the delete straight to the injected
 * datasource, with no caching, mapping or threading of its own.
 */
package actions

import kotlinx.coroutines.flow.Flow

class ActionRepositoryImpl(private val datasource: ActionDatasource) : ActionRepository {

    override fun getActionsByItemIdAndChecklistResponseId(itemId: Long, checklistResponseId: Long): Flow<List<ActionEntity>> {
        return datasource.getActionsByItemIdAndChecklistResponseId(itemId, checklistResponseId)
    }

    override fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>> {
        return datasource.getActionsByItemId(itemId)
    }

    override fun getActionsByChecklistResponseId(checklistResponseId: Long): Flow<List<ActionEntity>> {
        return datasource.getActionsByChecklistResponseId(checklistResponseId)
    }

    /**
     * The repository name getActionsForSync maps to the datasource's getActionsToSync, and the
     * Flow is returned unchanged.
     */
    override fun getActionsForSync(checklistResponseId: Long): Flow<List<ActionEntity>> {
        return datasource.getActionsToSync(checklistResponseId)
    }

    /**
     * Area lookup maps to getActionsByArea. The datasource's save and getActionById are not
     * exposed here.
     */
    override fun getActionsByAreaId(areaId: Long): Flow<List<ActionEntity>> {
        return datasource.getActionsByArea(areaId)
    }

    override fun deleteAction(actionId: Long): Flow<Boolean> {
        return datasource.deleteAction(actionId)
    }

}
