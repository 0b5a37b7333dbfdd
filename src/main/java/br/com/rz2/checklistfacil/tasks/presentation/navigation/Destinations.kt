/*
 * Builds navigation route strings for the task screens: a fixed list route, and a form route whose
 * query carries only the task, item and checklist ids that are non-null.
 */
package br.com.rz2.checklistfacil.tasks.presentation.navigation

object Destinations {
    const val TASK_LIST = "task_list"
    const val TASK_FORM = "task_form"     // base; query params are appended by taskFormRoute
    const val ARG_ITEM_ID = "itemId"
    const val ARG_TASK_ID = "taskId"
    const val ARG_CHECKLIST_ID = "checklistResponseId"

    fun taskFormRoute(
        taskId: Long?,
        itemId: Long?,
        checklistId: Long?
    ): String {
        // Example: taskFormRoute(5, null, 7) gives "task_form?taskId=5&checklistResponseId=7".
        val sb = StringBuilder("$TASK_FORM?")
        if (taskId != null) sb.append("$ARG_TASK_ID=$taskId&")
        if (itemId != null) sb.append("$ARG_ITEM_ID=$itemId&")
        if (checklistId != null) sb.append("$ARG_CHECKLIST_ID=$checklistId")
        return sb.toString()
    }
}
