/*
 * Callback through which one ChecklistResponse is handed to the implementer.
 */
package app.sync

import app.checklist.item.ChecklistResponse

interface ChecklistSyncListener {
    fun syncChecklistResponse(checklistResponse: ChecklistResponse)
}
