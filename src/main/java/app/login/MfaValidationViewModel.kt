/*
 * Drives a multi-factor verification screen: the UI sends events to onEvent, which cleans typed
 * codes into state flows, stores the don't-ask-again choice, and launches use-case calls in
 * viewModelScope. Validation successes go to one channel and failures to another, and both are
 * exposed as flows whose items each reach only one collector. userId and mfaSessionId are plain
 * fields read when each request is built, so they need assigning before Validate or Resend events.
 * The version name and a one-minute countdown start only when their state flows first gain a
 * subscriber.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenTracker
import app.common.AppVersionProvider
import app.state.Outcome
import core.result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import usecase.login.AuthenticateMfaBackupUseCase
import usecase.login.AuthenticateMfaUseCase
import usecase.login.RegisterMfaDontAskAgainUseCase
import usecase.login.ResendMfaCodeUseCase

class MfaValidationViewModel(
    private val validateMfaUseCase: AuthenticateMfaUseCase,
    private val validateMfaBackupUseCase: AuthenticateMfaBackupUseCase,
    private val resendMfaCodeUseCase: ResendMfaCodeUseCase,
    private val registerMfaDontAskAgainUseCase: RegisterMfaDontAskAgainUseCase,
    private val packageInfoProvider: AppVersionProvider,
    private val logIntercomService: ScreenTracker
): ViewModel() {

    /**
     * Read only after a successful primary-code validation; the backup path never sends it.
     */
    private var dontAskAgain = false
    var userId = ""
    var mfaSessionId = ""

    /**
     * A default Channel has no buffer, so send suspends the launching coroutine until a collector
     * of errorEvents takes the exception.
     */
    private val errorChannel = Channel<Exception>()
    private val _loadingState = MutableStateFlow<Outcome>(Outcome.Success)

    private val _codeInputState = MutableStateFlow("")
    val codeInputState = _codeInputState.asStateFlow()

    private val _backupCodeInputState = MutableStateFlow("")
    val backupCodeInputState = _backupCodeInputState.asStateFlow()

    private val validateSuccessChannel = Channel<Boolean>()
    private val resendSuccessChannel = Channel<Boolean>()

    private val versionName = MutableStateFlow("x.x.x")

    /**
     * onStart runs each time upstream collection starts, which happens on the first subscriber and
     * again only after none has been subscribed for 5 seconds.
     */
    val versionNameState = versionName
        .onStart {
            loadAppVersionName()
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            "x.x.x"
        )

    private val countDownTimer = MutableStateFlow("01:00")

    /**
     * Each upstream start calls startCountDown, whose coroutine lives in viewModelScope and so
     * keeps ticking after subscribers leave.
     */
    val countDownState = countDownTimer
        .onStart {
            startCountDown()
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            "01:00"
        )

    val validateSuccessFlow = validateSuccessChannel.receiveAsFlow()

    val errorEvents = errorChannel.receiveAsFlow()

    val loadingState = _loadingState.asStateFlow()

    // Timestamp 15 days from now, in ISO-8601 format
    private fun computeExpirationDate(): String {
        val currentDate = Date()
        // Calendar rolls over month and year, e.g. 20 December plus 15 days gives 4 January of the
        // next year.
        val newDate = addDays(currentDate, 15)
        return formatIsoDate(newDate)
    }

    private fun resendMfaCode() {
        viewModelScope.launch {
            when (val response = resendMfaCodeUseCase.invoke(ResendMfaCodeUseCase.Request(userId))) {
                is Result.Success -> {
                    resendSuccessChannel.send(response.value!!)
                }
                is Result.Failure -> {
                    errorChannel.send(response.exception)
                }
            }
        }
    }

    private fun setDontAskAgain(value: Boolean) {
        dontAskAgain = value
    }

    private fun startCountDown() {
        viewModelScope.launch {
            // The initial "01:00" shows for the first second; ticks then set "00:59" through
            // "00:00", the last after 60 seconds.
            for (i in 59 downTo 0) {
                delay(1000L)
                val seconds = i.toString().padStart(2, '0')
                countDownTimer.value = "00:$seconds"
            }
        }
    }

    private fun validateMfa(otp: String) {
        viewModelScope.launch {
            val response = validateMfaUseCase(
                AuthenticateMfaUseCase.Request(
                    authorizationToken = userId,
                    mfaCode = otp,
                    validUntil = computeExpirationDate()
                )
            )

            when (response) {
                is Result.Success -> {
                    // Sending first means registration runs only once a collector has taken the
                    // success event, since send suspends until then; a null value makes !! throw
                    // here instead, so neither step happens.
                    validateSuccessChannel.send(response.value!!)
                    // The result of this call is not inspected.
                    registerMfaDontAskAgainUseCase(
                        RegisterMfaDontAskAgainUseCase.Request(mfaSessionId, dontAskAgain)
                    )
                }
                is Result.Failure -> {
                    errorChannel.send(response.exception)
                }
            }
        }
    }

    private fun validateMfaBackup(otpBackupText: String) {
        viewModelScope.launch {
            when (val response = validateMfaBackupUseCase(AuthenticateMfaBackupUseCase.Request(userId, otpBackupText))) {
                is Result.Success -> {
                    validateSuccessChannel.send(response.value!!)
                }
                is Result.Failure -> {
                    errorChannel.send(response.exception)
                }
            }
        }
    }

    private fun loadAppVersionName() {
        versionName.value = packageInfoProvider.getAppVersionName()
    }

    private fun addDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The date is interpreted in the default time zone, the same zone formatIsoDate later
        // writes.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    private fun filterAlphanumeric(input: String): String {
        // Matching runs are joined, so "ab-12 c" becomes "ab12c".
        return "[a-zA-Z0-9]+".toRegex().findAll(input).joinToString("") { it.value }
    }
    /**
     * Same joining as filterAlphanumeric but for digits: "12 34-5" becomes "12345".
     */
    private fun filterDigits(input: String): String = "\\d+".toRegex().findAll(input).joinToString("") { it.value }

    private fun formatIsoDate(date: Date): String {
        // XXX writes the offset as "+02:00", or "Z" at UTC; e.g. "2030-01-09T14:05:00+02:00". The
        // US locale keeps the digits ASCII.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        // SimpleDateFormat uses the JVM default time zone, so the offset written is the device's
        // local offset.
        return format.format(date)
    }

    fun onEvent(event: MfaEvent) {
        when (event) {
            is MfaEvent.ValidateMfa -> {
                validateMfa(event.otp)
            }
            is MfaEvent.Resend -> {
                resendMfaCode()
            }
            is MfaEvent.ValidateMfaBackup -> {
                validateMfaBackup(event.otpBackupText)
            }
            is MfaEvent.SetShouldNotAskMfaAgain -> {
                setDontAskAgain(event.value)
            }
            is MfaEvent.Cancel -> {
                // Cancel and Confirm only change loadingState; no request is sent or stopped.
                _loadingState.value = Outcome.Failure
            }
            is MfaEvent.Confirm -> {
                _loadingState.value = Outcome.Success
            }
            is MfaEvent.UpdateOtpText -> {
                // The stored value replaces the raw text, so a pasted "123 456" is held as
                // "123456".
                _codeInputState.value = filterDigits(event.otpText)
            }
            is MfaEvent.UpdateOtpBackupText -> {
                // Backup codes keep letters and digits but lose spaces, dashes and other symbols.
                _backupCodeInputState.value = filterAlphanumeric(event.otpBackupText)
            }
            is MfaEvent.Retry -> {
                // Retry only records a tracking event; it sends no code and does not restart the
                // countdown.
                logIntercomService.logMfaLogin()
            }
        }
    }
}
