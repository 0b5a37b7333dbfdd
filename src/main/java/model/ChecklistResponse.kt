package model

/**
 * One page of the checklists continued on the web and where it stands among the pages.
 */
data class ChecklistResponse(
    val items: List<OnWebChecklist>,
    val paging: Paging
) {
    data class Paging(
        val currentPage: Int,
        val lastPage: Int,
        val totalPages: Int
    )
}
