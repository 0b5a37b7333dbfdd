/*
 * Mutable task state with a default for every field, so TaskUiModel() starts a blank task.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.uiModel

import java.util.Calendar

data class TaskUiModel(
    var title: String = "",
    var description: String = "",
    // Defaults to tomorrow
    var dueDate: Calendar? = Calendar.getInstance().apply {
        /**
         * Adds one day but keeps the current time of day; this is evaluated again for each new
         * instance.
         */
        add(Calendar.DATE, 1)
    },
    var responsibleName: String = "",
    var responsibleId: Long? = null,
    var id: Long = 0L,
    var totalAttachments: Int = 0,
    var itemId: Long = 0L,
    var checklistResponseId: Long = 0L,
    var showDialogOnExit: Boolean = false
)
