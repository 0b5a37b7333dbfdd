/*
 * Implements ScreenTracker by passing each event to IntercomTracker.events: an MFA login, a screen
 * view by name, or clearing the current screen.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import app.intercom.IntercomTracker
import app.analytics2.ScreenTracker

class LogIntercomServiceImpl : ScreenTracker {
    override fun logMfaLogin() {
        IntercomTracker.events.logLoginMfa()
    }

    override fun onScreenEnter(screenName: String) {
        IntercomTracker.events.logScreenView(screenName)
    }

    override fun onScreenExit() {
        IntercomTracker.events.clearCurrentScreen()
    }

}
