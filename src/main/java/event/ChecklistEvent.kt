package event

/**
 * One-shot events of the in-analysis checklists screen: FetchDataEvent starts the refresh
 * indicator of a refetch and ShowErrorEvent ends it.
 */
sealed class ChecklistEvent {
    object FetchDataEvent : ChecklistEvent()
    object ShowErrorEvent : ChecklistEvent()
    data class OpenWebViewEvent(val url: String) : ChecklistEvent()
}
