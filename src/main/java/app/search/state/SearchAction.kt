/*
 * A sealed set of search actions: query, close, refresh, clear.
 */
package app.search.state

sealed class SearchAction {
    data class Search(val query: String) : SearchAction()
    object Close : SearchAction()
    object Refresh : SearchAction()
    object Clear : SearchAction()
}
