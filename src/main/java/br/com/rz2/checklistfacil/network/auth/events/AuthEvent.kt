package br.com.rz2.checklistfacil.network.auth.events

/**
 * What a 401 from the server means for the signed-in user.
 */
sealed class AuthEvent {
    object ForcedLogout : AuthEvent()
    object SessionExpired : AuthEvent()
    data class CompanyBlocked(val isAdmin: Boolean) : AuthEvent()
}
