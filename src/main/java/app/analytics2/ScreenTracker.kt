package app.analytics2

/**
 * Screen-level analytics; enter and exit calls are expected to pair up.
 */
interface ScreenTracker {
    /**
     * Logs when the app enters a screen
     * @param screenName Human-readable name of the screen
     */
    fun onScreenEnter(screenName: String)

    /**
     * Logs when the app leaves a screen
     */
    fun onScreenExit()

    /**
     * Logs when a user successfully logs in via MFA.
     */
    fun logMfaLogin()
}
