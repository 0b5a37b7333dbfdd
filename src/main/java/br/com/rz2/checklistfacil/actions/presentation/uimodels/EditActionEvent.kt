/*
 * Input events for editing an action: load by id or by a bundle of ids and names, save form
 * values, delete, or request responsibles and an attachment count.
 */
package br.com.rz2.checklistfacil.actions.presentation.uimodels

import java.util.Date

sealed class EditActionEvent {
    data class LoadData(val id: Long) : EditActionEvent()
    data class LoadBundle(val id: Long, val areaName : String, val subareaName: String, val itemName: String,
                          val useAppGallery: Boolean, val checklistId: Long, val unitId: Long, val areaId: Long,
                          val itemId: Long, val checklistResponseId: Long) : EditActionEvent()
    /**
     * Carries the form values; dueDate may be null, priority is an int, and the stage is given as
     * an index.
     */
    data class SaveData(
        val title: String,
        val description: String,
        val dueDate: Date?,
        val selectedPriority: Int,
        val selectedResponsibleId: Long,
        val selectedStageIndex: Int,
    ) : EditActionEvent()
    object Delete : EditActionEvent()
    object GetResponsibles : EditActionEvent()
    object GetAttachFilesCount : EditActionEvent()
}
