package checklist.startedonweb.presentation.event

/**
 * What the started-on-web screen asks of its view model.
 */
sealed class StartedOnWebEvent {
    object LoadChecklists : StartedOnWebEvent()
    object MenuButtonClicked : StartedOnWebEvent()
    object ShowOffline : StartedOnWebEvent()
    object TryAgain : StartedOnWebEvent()
    object Unknown : StartedOnWebEvent()
}
