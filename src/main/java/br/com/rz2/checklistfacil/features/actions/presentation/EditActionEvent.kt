/*
 * Defines the events an edit-action screen can send: loading context or a record by id, saving
 * form input, deleting, and fetching responsibles or an attachment count.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import java.util.Date

sealed class EditActionEvent {
    data class LoadBundle(
        val id: Long,
        val areaName: String,
        val subareaName: String,
        val itemName: String,
        val useAppGallery: Boolean,
        val checklistId: Long,
        val unitId: Long,
        val areaId: Long,
        val itemId: Long,
        val checklistResponseId: Long
    ) : EditActionEvent()

    data class LoadData(val id: Long) : EditActionEvent()

    /**
     * Both dueDate and selectedResponsibleId are nullable, so a save may carry neither.
     */
    data class SaveData(
        val title: String,
        val description: String,
        val dueDate: Date?,
        val selectedPriority: Int,
        val selectedResponsibleId: Long?,
        val selectedStageIndex: Int
    ) : EditActionEvent()

    /**
     * Payload-free events are singleton objects, compared by identity.
     */
    object Delete : EditActionEvent()

    object GetResponsibles : EditActionEvent()

    object GetAttachFilesCount : EditActionEvent()
}
