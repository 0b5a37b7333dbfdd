package app.login.data

import app.auth.AuthRepository
import app.session3.LoginLocalDataSource
import auth.exceptions.ExpiredMfaCodeException
import auth.exceptions.InvalidMfaCodeException
import auth.exceptions.ResendMfaCodeException
import login.LoginRepository
import login.exception.AuthenticationException
import login.exception.BlockedUserException
import login.exception.ExpiredPasswordException
import login.exception.InactiveUserException
import login.exception.InvalidCredentialsException
import login.exception.MfaAttemptsExceededException
import login.exception.RecaptchaRequiredException
import login.exception.TooManyAttemptsException
import login.model.AuthenticateResult
import java.io.IOException

/**
 * Remote calls go to AuthRepository and the "don't ask for MFA again" mark to the local source;
 * this class adds no logic of its own.
 */
class LoginRepositoryImpl2(
    private val loginRemoteDataSource: AuthRepository,
    private val loginLocalDataSource: LoginLocalDataSource,
) : LoginRepository {
    /**
     * The MFA code is asked unless a "don't ask again" mark for that email is still valid locally.
     */
    override suspend fun checkUserEmail(userEmail: String): Boolean {
        return !loginLocalDataSource.isValid(userEmail)
    }

    @Throws(
        AuthenticationException::class,
        InvalidCredentialsException::class,
        BlockedUserException::class,
        InactiveUserException::class,
        ExpiredPasswordException::class,
        RecaptchaRequiredException::class,
        TooManyAttemptsException::class,
        IOException::class
    )
    /**
     * The annotated exceptions document failures callers should be ready to catch.
     */
    override suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?): AuthenticateResult {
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
    ): Boolean {
        return loginRemoteDataSource.authenticateMfa(authorizationToken, mfaCode, validUntil)
    }

    @Throws(AuthenticationException::class, InvalidMfaCodeException::class)
    override suspend fun authenticateMfaBackup(
        authorizationToken: String,
        mfaCode: String
    ): Boolean {
        return loginRemoteDataSource.authenticateMfaBackup(authorizationToken, mfaCode)
    }

    override suspend fun registerMfaDontAskAgain(userEmail: String, value: Boolean) {
        loginLocalDataSource.setValid(userEmail, value)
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
