package converter

import br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model.OnWebChecklistResponse
import model.ChecklistResponse
import model.WebChecklistItem

/**
 * Maps a page of the evaluations list to the checklists continued on the web: the checklist name as
 * title, the unit name as subtitle and the uuid, which opens it in the web view, as code.
 */
object ChecklistResponseMapper {

    fun map(input: OnWebChecklistResponse): ChecklistResponse {
        val lastPage = input.meta?.lastPage ?: 1
        return ChecklistResponse(
            items = input.data.orEmpty().filterNotNull().map {
                WebChecklistItem(
                    title = it.checklist.name.orEmpty(),
                    subtitle = it.unit?.name.orEmpty(),
                    code = it.uuid.orEmpty()
                )
            },
            paging = ChecklistResponse.Paging(
                currentPage = input.meta?.currentPage ?: 1,
                lastPage = lastPage,
                totalPages = lastPage
            )
        )
    }
}
