package model

/**
 * A checklist that continues on the web, as the list shows it: the filter matches title, subtitle
 * and code.
 */
data class WebChecklistItem(
    val title: String,
    val subtitle: String,
    val code: String
)
