/*
 * Checks the local part of the MFA prompt through LoginRepositoryImpl2, using real login-validity
 * preferences and a remote whose every method fails when called. Registering "don't ask again"
 * turns the prompt off for one e-mail only. Registering false turns it back on.
 */
package app.login.data

import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.session3.SharedPrefsLoginValidity
import kotlinx.coroutines.runBlocking
import login.model.AuthenticateResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in, MFA step: the code is asked for an e-mail until "don't ask again" is registered for it
 * (kept 15 days in the login preferences), and again once the mark is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryImpl2Test {

    /**
     * Each method raises an error if reached; the tests exercise only the validity preferences.
     */
    private val noRemote = object : AuthRepository {
        override suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?): AuthenticateResult = error("no remote")
        override suspend fun authenticateMfaBackup(authorizationToken: String, mfaCode: String): Boolean = error("no remote")
        override suspend fun resendMfaCode(token: String): Boolean = error("no remote")
        override suspend fun authenticateMfa(authorizationToken: String, mfaCode: String, validUntil: String): Boolean = error("no remote")
    }

    private val repository = LoginRepositoryImpl2(noRemote, SharedPrefsLoginValidity(ApplicationProvider.getApplicationContext()))

    @Test
    fun mfaIsAskedUntilDontAskAgainIsRegisteredForThatEmail() = runBlocking {
        assertTrue(repository.checkUserEmail("ana@example.com"))

        // The mark is per address: after registering for the first e-mail, the next two checks
        // show that e-mail skipped and a different one still asked.
        repository.registerMfaDontAskAgain("ana@example.com", true)
        assertFalse(repository.checkUserEmail("ana@example.com"))
        assertTrue(repository.checkUserEmail("bia@example.com"))

        // Registering false clears the mark, so the prompt comes back for that same address.
        repository.registerMfaDontAskAgain("ana@example.com", false)
        assertTrue(repository.checkUserEmail("ana@example.com"))
    }
}
