@file:JvmName("TaskFormActionKt")

package br.com.rz2.checklistfacil.tasks.presentation.model.form.action

import android.os.Bundle

/**
 * Builds the navigation extras for actions that carry a task id; other actions yield null.
 */
internal fun TaskFormAction.asBundle(): Bundle? {
    // Dialogs, snackbar and exit actions carry no id and need no extras.
    if (this !is WithTaskId) return null
    return Bundle().apply {
        putBoolean("extra_from_create_task", true)
        putLong("extra_task_id", taskId)
        // Only camera and files add a target flag; audio and file list get just the shared extras.
        when (this@asBundle) {
            is TaskFormAction.NavigateToCamera -> putBoolean("extra_to_camera", true)
            is TaskFormAction.NavigateToFiles -> putBoolean("extra_to_attach_files", true)

            else -> Unit
        }
    }
}
