package converter

import br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model.OnWebChecklistResponse
import mapper.ChecklistMapper
import model.ChecklistResponse

/**
 * Maps a page of the evaluations list to the checklists continued on the web and the page's place
 * among the pages; without paging data the page counts as the only one.
 */
object ChecklistResponseMapper {

    private val mapper = ChecklistMapper()

    fun map(input: OnWebChecklistResponse): ChecklistResponse {
        val lastPage = input.meta?.lastPage ?: 1
        return ChecklistResponse(
            items = input.data.orEmpty().map { mapper.map(input = it) },
            paging = ChecklistResponse.Paging(
                currentPage = input.meta?.currentPage ?: 1,
                lastPage = lastPage,
                totalPages = lastPage
            )
        )
    }
}
