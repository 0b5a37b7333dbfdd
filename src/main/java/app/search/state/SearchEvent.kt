/*
 * Sealed events: open a web view by uuid, search, dismiss.
 */
package app.search.state

sealed class SearchEvent {
    data class OpenWebView(val uuid: String) : SearchEvent()
    data class Search(val query: String) : SearchEvent()
    object Dismiss : SearchEvent()
}
