/*
 * Hands a screen session values read from SessionSettings on each call, plus ConnectivityChecker's
 * current connection result.
 */
package checklist.startedonweb.presentation

import androidx.lifecycle.ViewModel
import app.session.SessionSettings
import location3.ConnectivityChecker

internal class SessionDataViewModel(
    private val sessionRepository: SessionSettings
): ViewModel() {

    fun getBaseUrl() = sessionRepository.getBaseUrlSpa()

    fun getSystemColor() = sessionRepository.systemColorSync

    fun getLoggedUserToken() = sessionRepository.getLoggedUserTokenSync()

    fun getUserId() = sessionRepository.stringUserId

    /**
     * Read directly from ConnectivityChecker, not from the session.
     */
    fun isConnected() = ConnectivityChecker.isConnected()

}
