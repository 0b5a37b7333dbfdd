package actions

import kotlinx.coroutines.flow.Flow

/**
 * Manages actions from the checklist.
 * Provides access to actions related to checklist items and to the checklist itself.
 */
interface ActionRepository {
    /**
     * Get actions for a specific checklist item in a given checklist response.
     * @param checklistResponseId The checklist execution ID.
     * @param itemId The checklist item ID.
     */
    fun getActionsByItemIdAndChecklistResponseId(itemId: Long, checklistResponseId: Long): Flow<List<ActionEntity>>

    /**
     * Get all actions for a specific checklist item.
     * @param itemId The checklist item ID.
     */
    fun getActionsByItemId(itemId: Long): Flow<List<ActionEntity>>

    /**
     * Get all actions for a specific checklist (answered).
     * @param checklistResponseId The checklist response ID.
     */
    fun getActionsByChecklistResponseId(checklistResponseId: Long): Flow<List<ActionEntity>>

    /**
     * Get the actions to sync for a given checklist response.
     * @param checklistResponseId The checklist response ID.
     */
    fun getActionsForSync(checklistResponseId: Long): Flow<List<ActionEntity>>

    /**
     * Get actions linked to the checklist area, by area ID.
     * @param areaId The checklist area ID.
     */
    fun getActionsByAreaId(areaId: Long) : Flow<List<ActionEntity>>

    /**
     * Delete an action by its ID.
     * @param actionId The action ID.
     */
    fun deleteAction(actionId: Long): Flow<Boolean>
}
