package app.login.data

import app.auth.AuthRepository
import app.login.exception.AuthenticationException
import app.login.exception.BlockedUserException
import auth.exceptions.ExpiredMfaCodeException
import app.login.exception.ExpiredPasswordException
import app.login.exception.InactiveUserException
import app.login.exception.InvalidCredentialsException
import auth.exceptions.InvalidMfaCodeException
import app.login.exception.MfaAttemptsExceededException
import app.login.exception.RecaptchaException
import auth.exceptions.ResendMfaCodeException
import app.login.exception.TooManyAttemptsException
import java.io.IOException

/**
 * Remote calls go to AuthRepository and remembered-login state to the local source; this class
 * adds no logic of its own.
 */
class LoginRepositoryImpl2(
    private val loginRemoteDataSource: AuthRepository,
    private val loginLocalDataSource: LoginLocalDataSource,
) : LoginRepository {
    /**
     * Returns null when no login is stored locally for that email.
     */
    override suspend fun loadLoginByEmail(userEmail: String): Login? {
        return loginLocalDataSource.loadLoginByEmail(userEmail)
    }

    @Throws(
        AuthenticationException::class,
        InvalidCredentialsException::class,
        BlockedUserException::class,
        InactiveUserException::class,
        ExpiredPasswordException::class,
        RecaptchaException::class,
        TooManyAttemptsException::class,
        IOException::class
    )
    /**
     * Results arrive wrapped in Loading and Result, but the annotated exceptions document failures
     * callers should still be ready to catch.
     */
    override suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String): Loading<Result<Authentication>> {
        return loginRemoteDataSource.authenticate(user, password, gRecaptchaResponse)
    }

    @Throws(
        AuthenticationException::class,
        ExpiredMfaCodeException::class,
        InvalidMfaCodeException::class,
        MfaAttemptsExceededException::class
    )
    /**
     * validUntil is forwarded unparsed as a String; any format checking happens in AuthRepository.
     */
    override suspend fun authenticateMfa(
        authorizationToken: String,
        mfaCode: String,
        validUntil: String
    ): Loading<Result<MfaAuthentication>> {
        return loginRemoteDataSource.authenticateMfa(authorizationToken, mfaCode, validUntil)
    }

    /**
     * Backup code path yields a full Authentication, unlike authenticateMfa which yields
     * MfaAuthentication.
     */
    @Throws(AuthenticationException::class, InvalidMfaCodeException::class)
    override suspend fun authenticateMfaBackup(
        authorizationToken: String,
        mfaCode: String
    ): Loading<Result<Authentication>> {
        return loginRemoteDataSource.authenticateMfaBackup(authorizationToken, mfaCode)
    }

    override suspend fun setRememberLogin(userEmail: String, value: Boolean) {
        loginLocalDataSource.setRememberLogin(userEmail, value)
    }

    /**
     * Boolean result comes straight from AuthRepository; resend failures surface as
     * ResendMfaCodeException.
     */
    @Throws(ResendMfaCodeException::class)
    override suspend fun resendMfaCode(token: String): Boolean {
        return loginRemoteDataSource.resendMfaCode(token)
    }
}
