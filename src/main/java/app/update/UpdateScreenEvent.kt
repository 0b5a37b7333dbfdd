package app.update

/**
 * One-shot events the update screen reacts to; Idle means the run has finished.
 */
sealed class UpdateScreenEvent {
    object Idle : UpdateScreenEvent()
}
