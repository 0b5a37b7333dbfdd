/*
 * Stores user access JSON text and creates login sessions from a UserSession.
 */
package app.settings

import app.session2.UserSession

interface UserSessionPreferences {

    var userAccessJsonArray: String?

    fun createUserLoginSession(user: UserSession, isUpdateData: Boolean)
}
