package model

/**
 * What the continued-on-web screen asks of its view model.
 */
sealed class ContinuedOnWebEvent {
    object MenuButtonClicked : ContinuedOnWebEvent()
    object FetchChecklists : ContinuedOnWebEvent()
    object ResetState : ContinuedOnWebEvent()
    object TryAgain : ContinuedOnWebEvent()
    object ChecklistCompleted : ContinuedOnWebEvent()
}
