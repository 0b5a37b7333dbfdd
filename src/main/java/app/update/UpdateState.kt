/*
 * Screen state: idle, or updating with onboarding flag, message resource, progress and error.
 */
package app.update

sealed class UpdateState {
    object Idle : UpdateState()

    data class Updating(
        val showOnboarding: Boolean = false,
        val message: Int? = 2132019001,
        val progress: Float = 0f,
        val error: Throwable? = null,
    ) : UpdateState()

}
