package event

/**
 * What the list of web checklists reports to its screen: OnScrolledToBottom asks for the next page.
 */
sealed class ItemEvent {
    object OnScrolledToBottom : ItemEvent()
}
