package mapper

import br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model.OnWebChecklistResponseData
import model.OnWebChecklist

/**
 * Maps an entry of the evaluations list to the checklist started on the web; missing values become
 * empty ones.
 */
class ChecklistMapper {

    fun map(input: OnWebChecklistResponseData?): OnWebChecklist = OnWebChecklist(
        evaluationId = input?.evaluationId ?: 0,
        uuid = input?.uuid.orEmpty(),
        checklistId = input?.checklist?.checklsitId ?: 0,
        name = input?.checklist?.name.orEmpty(),
        unitName = input?.unit?.name.orEmpty(),
        startedAt = input?.startedAt
    )
}
