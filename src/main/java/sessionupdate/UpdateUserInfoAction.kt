package sessionupdate

import android.content.Context
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.login.models.TenantUrlsResponse
import br.com.rz2.checklistfacil.kotlin.login.services.LoginService
import br.com.rz2.checklistfacil.session.SessionRepository
import crypto.TokenDecryptor
import security.pipeline.SuspendAction

/**
 * Re-reads the tenant's hosts from the accounts host's /profile with the stored token, as login
 * does, and keeps them in the session; RefreshSessionAction then keeps them when it rewrites the
 * session from the user info.
 */
internal class UpdateUserInfoAction(
    private val context: Context = MyApplication.getAppContext(),
) : SuspendAction {

    override suspend fun run() {
        SessionRepository.loadActiveSession()
        val session = SessionRepository.getSession()
        val token = session?.token
        val userId = session?.stringUserId
        if (token == null || userId == null) {
            throw UpdateDataException.ResourceFailure(R.string.registration_failed)
        }
        val decryptedToken = TokenDecryptor(context).decrypt(token, userId)
        // A failed call, which LoginService answers with an empty TenantUrlsResponse, leaves the
        // stored hosts in the session as they are.
        val tenantUrls = LoginService().getTenantUrls("Bearer $decryptedToken").body()
            ?.takeIf { it != TenantUrlsResponse.empty() } ?: return
        session.tenantsUrls = tenantUrls.toJsonString()
        SessionRepository.updateSession(session)
    }
}
