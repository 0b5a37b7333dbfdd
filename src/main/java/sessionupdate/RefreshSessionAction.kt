/*
 * Pipeline step that fetches the logged-in user's info again and rewrites the stored session from
 * the server's answer. run loads the active session, decrypts its token and calls the user-info
 * service synchronously. With a successful body, it resets the incremental sync marker on a
 * user-type change, saves the session to every store, and tags Crashlytics with the user id. A
 * null or failed response, or a body without isSuccess, ends quietly. Network errors and
 * UpdateDataException propagate unchanged, and anything else becomes a registration_failed
 * ResourceFailure.
 */
package sessionupdate

import android.content.Context
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.Access
import br.com.rz2.checklistfacil.data_repository.repository.preferences.SessionPreferencesRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.mapper.toUserSession
import br.com.rz2.checklistfacil.kotlin.updatedata.services.UpdateDataService
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import br.com.rz2.checklistfacil.repository.remote.LoginRemoteRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.UserPreferences
import app.firebase.FirebaseHandler
import app.firebase.FirebaseUser
import app.settings.UserSessionPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import crypto.TokenDecryptor
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import security.pipeline.SuspendAction

@Instrumented
internal class RefreshSessionAction(
    private val context: Context = MyApplication.getAppContext(),
) : SuspendAction {
    /**
     * Second session store, kept in step with SessionManager inside storeLoginSession.
     */
    private val sessionPreferences: UserSessionPreferences = SessionPreferencesRepositoryImpl(context)

    override suspend fun run() {
        try {
            SessionRepository.loadActiveSession()
            val currentSession = SessionRepository.getSession()
            val token = createAuthToken(currentSession)
            val params = mapOf("os" to "a", "app" to "aplicar", "version" to MiscUtils.getAppVersionName())
            // execute() blocks the calling coroutine's thread for the request. getUserInfo may
            // return no Call, and then response is null.
            val response = UpdateDataService(token).getUserInfo(params)?.execute()
            if (response == null || response.isSuccessful.not()) return

            val loginResponse = response.body()
            // A 2xx response can still report failure in its body, and both cases return without
            // touching the stored session.
            if (loginResponse?.isSuccess != true) return

            val userTypeHash = loginResponse.session.userTypeHash
            // A missing user type counts as 0, so a stored non-zero type then counts as a change.
            val userType = loginResponse.session.userType ?: 0

            clearSyncIfUserTypeChanged(userTypeHash, userType)
            storeLoginSession(token, loginResponse, currentSession)
            setCrashlyticsUserId(loginResponse.session.userId)
        } catch(e: SocketTimeoutException) {
            throw e
        } catch(e: UnknownHostException) {
            throw e
        } catch(e: ConnectException) {
            throw e
        } catch(e: SSLException) {
            throw e
        } catch(e: UpdateDataException) {
            throw e
        } catch(e: Throwable) {
            // Any other failure, such as a parsing error, is replaced by a generic
            // ResourceFailure, and the original exception is not attached.
            throw UpdateDataException.ResourceFailure(R.string.registration_failed)
        }
    }

    /**
     * Needs both the stored token and the string user id, and throws registration_failed if either
     * is null. The stored token is passed with the user id to TokenDecryptor, and the decrypted
     * result is used for the request and saved in the session.
     */
    private fun createAuthToken(session: Session?): String {
        val token = session?.token
        val userId = session?.stringUserId
        if (token == null || userId == null) {
            throw UpdateDataException.ResourceFailure(R.string.registration_failed)
        }
        return TokenDecryptor(context).decrypt(token, userId)
    }

    /**
     * Clears the incremental last-sync marker if the server's type hash differs from the stored
     * one or the numeric type differs, e.g. stored 2 and new 3.
     */
    private fun clearSyncIfUserTypeChanged(newHash: String?, newUserType: Int) {
        val currentUserType = SessionManager.getUserType()
        val userTypeHashChanged = SessionManager.hasUserTypeHashChanged(newHash)
        if (userTypeHashChanged || currentUserType != newUserType) {
            UserPreferences.clearIncrementalLastSync()
        }
    }

    private fun storeLoginSession(token: String, response: LoginResponse, currentSession: Session?) {
        // These fields are overwritten on the response's session before it is serialized. The
        // saved session therefore holds the decrypted token and keeps the tenant URLs and config
        // of the current session.
        response.session.apply {
            this.token = token
            // Drops the query string, e.g. logo.png?v=3 becomes logo.png. logo is then taken from
            // the trimmed checklistLogo, not from its own value.
            checklistLogo = checklistLogo?.split("?")?.first()
            logo = checklistLogo?.split("?")?.first()
            tenantsUrls = currentSession?.tenantsUrls
            config = currentSession?.config
        }

        MyApplication.setDecryptedToken(token)

        // Save session
        val session = SessionManager()
        // serializeNulls writes null fields as JSON nulls in the object passed to
        // getUserFromJsonData.
        val gson = GsonBuilder().serializeNulls().create()
        val jsonObject = JSONObject(gson.toJson(response.session))
        val user = LoginRemoteRepository.getUserFromJsonData(jsonObject)
        user.token = token

        session.createUserLoginSession(user, false)
        sessionPreferences.createUserLoginSession(user.toUserSession(), false)
        // Get data access from login api response
        val permissions = user.access
        session.setUserAccessJsonArray(permissions)
        sessionPreferences.userAccessJsonArray = permissions
        // Blocked access is detected only after the session and permissions are saved. The flash
        // message is set, and run rethrows the exception unchanged, so loginUser and the later
        // steps are skipped.
        if (Access.isAccessBlocked(user.access)) {
            val blockReason = context.getString(R.string.login_activity_user_or_company_blocked)
            SessionManager.setFlashdata(blockReason)
            throw UpdateDataException.ResourceFailure(R.string.login_activity_user_or_company_blocked)
        }
        SessionRepository.loginUser(response.session)
        // Adds the email to the stored list of login emails, and a preference keyed by that email
        // stores the user's name.
        Preferences.addValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, response.session.email)
        Preferences.setStringPreference(response.session.email, response.session.name)
        // Read back after loginUser so that Firebase gets the stored values, with the numeric ids
        // turned into strings.
        val sessionInfo = SessionRepository.getSession()
        FirebaseHandler.onUserChanged(
            FirebaseUser(
                id = "${sessionInfo.id}",
                name = sessionInfo.name,
                email = sessionInfo.email,
                companyId = "${sessionInfo.companyId}",
                planId = "${sessionInfo.planId}",
            ),
        )
    }

    /**
     * Reached only after storeLoginSession completes, so a blocked user is never tagged.
     */
    private fun setCrashlyticsUserId(userId: Long) {
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
    }
}
