package app.update

/**
 * Intents of the update screen, handled by UpdateScreenViewModel.handleIntent: Completed starts a
 * run, Failed refreshes the user and session, Cancelled runs the steps, Downloading finishes,
 * Installing restarts a failed run at the user refresh, and Checking marks the onboarding as seen.
 */
sealed class UpdateEvent {
    object Completed : UpdateEvent()
    object Installing : UpdateEvent()
    object Failed : UpdateEvent()
    object Cancelled : UpdateEvent()
    object Downloading : UpdateEvent()
    object Checking : UpdateEvent()
}
