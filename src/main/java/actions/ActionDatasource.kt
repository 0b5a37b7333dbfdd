/*
 * Contract for saving, deleting and querying action records by item, area, checklist response or
 * id. Every query returns a Flow except the single-action lookup, which is a plain call with a
 * nullable result.
 */
package actions

import kotlinx.coroutines.flow.Flow

interface ActionDatasource {
    fun saveAction(actionEntity: ActionEntity): Flow<Long>
    fun deleteAction(actionId: Long): Flow<Boolean>
    fun getActionsByItemIdAndChecklistResponseId(itemId: Long, checklistResponseId: Long): Flow<List<ActionEntity>>
    fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>>
    fun getActionsByArea(areaId: Long) : Flow<List<ActionEntity>>
    fun getActionsByChecklistResponseId(checkListResponseId: Long): Flow<List<ActionEntity>>
    fun getActionById(actionId: Long): ActionEntity?
    fun getActionsToSync(checkListResponseId: Long): Flow<List<ActionEntity>>
}
