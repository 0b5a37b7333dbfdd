package ui.checklist

/**
 * Paging position of a list page.
 */
data class MetaData(
    val currentPage: Int,
    val lastPage: Int
)
