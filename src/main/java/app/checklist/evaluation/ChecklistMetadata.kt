package app.checklist.evaluation

/**
 * The page of the evaluation list that was read and the last page there is.
 */
data class ChecklistMetadata(
    val currentPage: Int,
    val lastPage: Int
)
