package app.checklist.event

/**
 * One-shot events of the reproved checklists screen.
 */
sealed class ViewEvent {
    object ShowLoading : ViewEvent()
    object HideLoading : ViewEvent()
    data class OpenWebView(val url: String) : ViewEvent()
    data class ShowReason(val reason: String) : ViewEvent()
}
