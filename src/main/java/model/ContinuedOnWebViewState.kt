package model

/**
 * Screen state of the checklists continued on the web: the items loaded so far and whether a page
 * is loading, the list is empty or ended, or an error is shown.
 */
data class ContinuedOnWebViewState(
    val isLoading: Boolean = false,
    val isEmptyState: Boolean = false,
    val isEndOfList: Boolean = false,
    val error: ErrorState? = null,
    val items: List<OnWebChecklist> = emptyList()
) {
    /**
     * An error on screen; a clickable one offers a retry.
     */
    data class ErrorState(
        val isClickable: Boolean,
        val error: Throwable
    )
}
