/*
 * Persists a WorkflowChecklistResponse by its id and restores a new WorkflowChecklistResponse
 * whose only assigned field is that id; null passes through both converters.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse

class WorkflowChecklistResponseConverter {

    @TypeConverter
    fun fromWorkflowChecklistResponse(wc: WorkflowChecklistResponse?) = wc?.id

    @TypeConverter
    fun toWorkflowChecklistResponse(id: Int?) =
        id?.let { WorkflowChecklistResponse().apply { this.id = id } }
}
