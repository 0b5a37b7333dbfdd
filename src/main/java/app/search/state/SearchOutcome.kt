/*
 * Sealed outcomes carrying a reason, web view uuid or query, plus a stateless Empty.
 */
package app.search.state

sealed class SearchOutcome {
    data class OnSeeReason(val reason: String) : SearchOutcome()
    data class OpenWebView(val uuid: String) : SearchOutcome()
    data class Search(val query: String) : SearchOutcome()

    object Empty : SearchOutcome()
}
