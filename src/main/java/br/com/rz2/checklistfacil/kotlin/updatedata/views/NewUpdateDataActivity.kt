/*
 * Runs the screen that downloads the account's data from the cloud after login. It reveals the
 * layout with a circular animation, then waits until the session has both a token and a user id.
 * Once it does, it attaches the LiveData observers, starts the update, draws the Compose header
 * and footer, and requests user info. The result comes back through updateLiveData and
 * throwableLiveData. Success records update dates, fades the progress views out, shows the title
 * and then opens MainActivity in a cleared task; failure shows a retry dialog. Foreground time is
 * added up across pause and resume and reported through logScreenTime, and a session that cannot
 * be read leads to logout.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views

import android.animation.Animator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM
import br.com.rz2.checklistfacil.kotlin.updatedata.views.compose.components.UpdateDataProgressIndicator
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.network.auth.handler.GlobalAuthHandler
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.repository.local.UserDataLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.update.utils.UpdateSessionManager
import br.com.rz2.checklistfacil.update.viewmodel.UpdateViewModel
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.UserPreferences
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import br.com.rz2.checklistfacil.viewmodel.LoginViewModel
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ComposeLayoutBinding
import logging.AppLogger
import crypto.TokenDecryptor
import java.util.Date
import kotlin.math.hypot

/**
 * Divisor from nanoseconds to seconds, so 2_500_000_000 ns gives 2.5 s.
 */
private const val SECONDS_UNIT = 1_000_000_000.0

private const val MAX_RETRIES = 2

/**
 * Duration in milliseconds shared by the circular reveal and by the fades at the end of a
 * successful update.
 */
private const val ANIMATION_DURATION = 800L

/**
 * Milliseconds to wait after the title fade-in ends before MainActivity is started.
 */
private const val DELAY_TO_START = 2000L

@AndroidEntryPoint
class NewUpdateDataActivity : Hilt_NewUpdateDataActivity() {
    private lateinit var binding: ComposeLayoutBinding
    /**
     * Set on every resume; onDestroy reports a failure only when this is above zero, meaning the
     * screen was resumed at least once.
     */
    var startTime: Long = 0
    private lateinit var loginViewModel: LoginViewModel
    lateinit var updateViewModel: UpdateViewModel
    private lateinit var loginVM: LoginVM

    /**
     * Main-looper handler used to schedule the session-load retries.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * With 5 retries 300 ms apart, the session gets about 1.5 s beyond the first attempt before
     * the user is logged out.
     */
    private var sessionLoadRetryCount = 0
    private val MAX_SESSION_LOAD_RETRIES = 5
    private val SESSION_LOAD_RETRY_DELAY = 300L

    /**
     * Set by logScreenTime so that onDestroy does not report again once a success or failure has
     * already been logged.
     */
    private var hasLoggedScreenTime = false
    /**
     * Zero means the screen is not currently resumed; otherwise it holds the nanoTime of the
     * latest onResume.
     */
    private var lastResumeNanos = 0L
    private var accumulatedNanos = 0L

    /**
     * Adds the span that is still running to the time banked by onPause. For example, with 3 s
     * banked and a resume 2 s ago it returns 5.0; while paused only the banked time counts.
     */
    private fun computeTotalSeconds(): Double {
        val nowNanos = System.nanoTime()
        val activeDelta = if (lastResumeNanos > 0L) nowNanos - lastResumeNanos else 0L
        val totalNanos = accumulatedNanos + activeDelta
        return totalNanos / SECONDS_UNIT
    }

    override fun onResume() {
        super.onResume()
        startTime = System.nanoTime()
        lastResumeNanos = System.nanoTime()
    }

    override fun onPause() {
        super.onPause()
        // The guard stops a span from being counted twice, and zeroing marks the span as closed
        // for computeTotalSeconds.
        if (lastResumeNanos > 0L) {
            accumulatedNanos += (System.nanoTime() - lastResumeNanos)
            lastResumeNanos = 0L
        }
    }

    override fun onDestroy() {
        // A destroy caused by a configuration change is not treated as leaving the screen.
        if (!isChangingConfigurations) {
            // Reaching here unlogged means the user left before any result arrived, so the time is
            // reported as a failure and the update session is cleared.
            if (!hasLoggedScreenTime && startTime > 0L) {
                logScreenTime(false)
                UpdateSessionManager.clear()
            }
        }

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ComposeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The reveal depends only on the binding, so it is set up before the view models exist.
        setupActivityForReveal(savedInstanceState)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        updateViewModel = ViewModelProvider(this).get(UpdateViewModel::class.java)
        loginVM = ViewModelProvider(this).get(LoginVM::class.java)

        // The rest of the setup waits for a usable session and may run later from the handler.
        loadSessionAndContinue()
    }

    /**
     * Reloads the active session on each attempt and goes on only when both the token and the
     * string user id are present. Observers are attached before the update starts, and user info
     * is requested last.
     */
    private fun loadSessionAndContinue() {
        SessionRepository.loadActiveSession()
        val session = SessionRepository.getSession()

        if (session?.token != null && session.stringUserId != null) {
            initObservables()
            handleUpdate()
            initComposable()
            updateUserInfo()
        } else {
            // Each miss schedules another attempt. After the fifth retry the error is saved to the
            // database and the user is logged out.
            if (sessionLoadRetryCount < MAX_SESSION_LOAD_RETRIES) {
                sessionLoadRetryCount++
                handler.postDelayed(
                    { loadSessionAndContinue() },
                    SESSION_LOAD_RETRY_DELAY
                )
            } else {
                MiscUtils.saveErrorOnDatabase(
                    "Erro ao carregar sessão",
                    "Sessão indisponível após múltiplas tentativas",
                    "loadSessionAndContinue"
                )
                logout(R.string.txt_log_out)
            }
        }
    }

    /**
     * The container stays hidden until the reveal can measure it. Because enableEdgeToEdge draws
     * behind the system bars, their insets are applied as padding on the main view.
     */
    private fun setupActivityForReveal(savedInstanceState: Bundle?) {
        binding.containerLayout.visibility = View.INVISIBLE
        // The inflated layout must contain a view with id main, or the !! throws.
        findViewById<View>(R.id.main)!!.also { content ->
            ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(
                    left = systemBarsInsets.left,
                    top = systemBarsInsets.top,
                    right = systemBarsInsets.right,
                    bottom = systemBarsInsets.bottom
                )
                insets
            }
        }

        // Posting waits for layout so width and height are known. A restored state, or the empty
        // Bundle from onConfigurationChanged, makes the container visible at once with no
        // animation.
        binding.containerLayout.post {
            if (savedInstanceState == null) {
                revealActivity()
            } else {
                binding.containerLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun revealActivity() {
        val view = binding.containerLayout
        // The reveal grows from the centre out to the full diagonal, which covers every corner. A
        // 1080x1920 view gives a centre of 540,960 and a radius of about 2203.
        val cx = view.width / 2
        val cy = view.height / 2

        val finalRadius = hypot(view.width.toDouble(), view.height.toDouble()).toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = ANIMATION_DURATION // tempo em ms

        // Must be made visible before starting, because setupActivityForReveal left it INVISIBLE.
        view.visibility = View.VISIBLE
        anim.start()
    }

    /**
     * Rebuilds the binding and the Compose content on configuration changes the activity handles
     * itself. Passing a non-null Bundle skips the reveal, and handleUpdate runs again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        binding = ComposeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActivityForReveal(Bundle())
        initObservables()
        handleUpdate()
        initComposable()
    }

    /**
     * Opens a new UpdateSessionManager session before the cloud update starts, then sets the view
     * model's updateStarted flag.
     */
    private fun handleUpdate() {
        UpdateSessionManager.startNew()

        updateViewModel.startUpdateFromCloud()
        updateViewModel.updateStarted = true
    }

    /**
     * The header turns the progress and step LiveData into Compose state. It starts at 0.0 and the
     * loading_box_update_data string until the first values are emitted.
     */
    private fun initComposable() {
        with(binding) {
            composeFooter.setContent(lambda1)

            composeHeader.setContent {
                val progress by updateViewModel.currentProgress.asFlow().collectAsState(0.0f)
                val step by updateViewModel.currentStep.asFlow().collectAsState(R.string.loading_box_update_data)

                UpdateDataProgressIndicator(
                    progress = progress,
                    currentTextStep = step
                )
            }
        }
    }

    /**
     * Removing the old observers first keeps repeated calls, such as the one from
     * onConfigurationChanged, from stacking duplicate handlers.
     */
    private fun initObservables() {
        with(updateViewModel) {
            updateLiveData.removeObservers(this@NewUpdateDataActivity)
            throwableLiveData.removeObservers(this@NewUpdateDataActivity)

            updateLiveData.observe(this@NewUpdateDataActivity) {
                handleUpdateDataFinished(it)
            }

            throwableLiveData.observe(this@NewUpdateDataActivity) {
                showErrorDialog(it)
            }
        }
    }

    /**
     * The stored token is decrypted with the user id before being passed to getUserInfo. A missing
     * token or id, or any exception, is saved to the database and ends in logout.
     */
    private fun updateUserInfo() {
        try {
            val session = SessionRepository.getSession()
            val token = session?.token
            val userId = session?.stringUserId
            if (token != null && userId != null) {
                val tokenDecryptor = TokenDecryptor(MyApplication.getAppContext())
                loginVM.getUserInfo(tokenDecryptor.decrypt(token, userId))
            } else {
                MiscUtils.saveErrorOnDatabase(
                    "Erro ao acessar sessão",
                    "Sessão nula após reconhecimento facial",
                    "updateUserInfo"
                )
                logout(R.string.txt_log_out)
            }
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase(
                "Erro ao acessar sessão",
                e.message ?: "Erro desconhecido",
                "updateUserInfo"
            )
            logout(R.string.txt_log_out)
        }
    }

    /**
     * A null result is ignored, true runs the finishing sequence, and false shows the dialog
     * without a throwable.
     */
    private fun handleUpdateDataFinished(updatedData: Boolean?) {
        if (updatedData == true) {
            // isFinishingUpdate becomes true when the title fade starts, so a later true emission
            // does not run the sequence again.
            if (!updateViewModel.isFinishingUpdate) {
                logScreenTime(true)
                UpdateSessionManager.clear()
                setUpdateDate()

                // Header and footer fade out while the title fades in, each over
                // ANIMATION_DURATION.
                with(binding) {
                    composeFooter.apply {
                        alpha = 1f
                        visibility = View.VISIBLE
                        animate().alpha(0f).setDuration(ANIMATION_DURATION)
                    }

                    composeHeader.apply {
                        alpha = 1f
                        visibility = View.VISIBLE
                        animate().alpha(0f).setDuration(ANIMATION_DURATION)
                    }

                    titleText.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(ANIMATION_DURATION)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    updateViewModel.isFinishingUpdate = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Waits DELAY_TO_START after the fade ends, about 2.8 s after
                                    // it began. The intent flags NEW_TASK and CLEAR_TASK replace
                                    // the task, which removes this activity from the back stack.
                                    postDelayed({
                                        SessionRepository.setUpdateDataToActiveSession()
                                        startActivity(
                                            Intent(
                                                this@NewUpdateDataActivity,
                                                MainActivity::class.java
                                            ).addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            )
                                        )
                                    }, DELAY_TO_START)
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}

                            })
                    }
                }
            }
        }

        if (updatedData == false) {
            showErrorDialog()
        }
    }

    /**
     * Marks the user logged out, stores the message as flash data and closes the local database.
     * It also unsubscribes from the general and the company-specific Firebase Messaging topics.
     */
    private fun logout(errorMsg: Int) {
        SessionManager.setUserLoggedOut()
        SessionManager.setFlashdata(getString(errorMsg))
        SessionManager.setClose(true)

        SessionRepository.logoutUser("logoutUser")

        SessionManager().logoutUser()
        LocalRepository.closeDatabase()

        FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_checklist_geral")
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(
                String.format(
                    "topic_android_checklist_company_%s",
                    SessionManager.getCompanyId()
                )
            )
    }

    /**
     * Records completion in several stores: it clears the started flag, sets the repository's last
     * update date, marks the active session and saves the current epoch milliseconds in
     * preferences.
     */
    private fun setUpdateDate() {
        SessionManager.setUpdateDataStarted(false)

        val localRepository = UserDataLocalRepository()
        localRepository.setLastUpdateDate()

        SessionRepository.setUpdateDataToActiveSession()

        UserPreferences.setLastUpdateData(Date().time)
    }

    /**
     * Sends the same duration and outcome to two sinks. Only the second is wrapped, so a failure
     * there does not interrupt the flow; the flag is set either way.
     */
    private fun logScreenTime(success: Boolean) {
        val durationSeconds = computeTotalSeconds()
        AnalyticsLog.logNewUpdateDataTime(durationSeconds, success)

        try {
            val mapAttributes = mapOf(
                "durationSeconds" to durationSeconds,
                "success" to success,
                "timestamp" to System.currentTimeMillis()
            )
            AppLogger.logEvent("UpdateDataScreenTime", mapAttributes)
        } catch (e: Throwable) {
            Log.e("NewUpdateDataActivity", "Failed to log New Relic screen time", e)
        }

        hasLoggedScreenTime = true
    }

    /**
     * Does nothing while a global auth event is being handled. Otherwise it saves and logs any
     * throwable, reports a failed screen time, clears the session and offers two actions: go back,
     * which finishes the screen, or retry.
     */
    private fun showErrorDialog(throwable: Throwable? = null) {
        if (GlobalAuthHandler.isHandlingAuthEvent()) {
            return
        }

        if (throwable != null) {
            val msg = throwable.message
            val cause = throwable.cause
            MiscUtils.saveErrorOnDatabase(
                "Erro ao atualizar dados",
                msg,
                cause?.message
            )

            AppLogger.logError("nova_atualizacao_dados", throwable)
        }

        logScreenTime(false)

        UpdateSessionManager.clear()

        AlertDialogCustom.Builder(supportFragmentManager)
            .setTitle(getString(R.string.failed_to_update))
            .setSubTitle(getString(R.string.error_update_message))
            .setImage(R.drawable.error)
            .setNeutralAction(getString(R.string.txt_go_back)) { dialog, _ -> finish() }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.txt_try_again)) { dialog, _ ->
                UpdateSessionManager.startNew()
                // A retry goes back through the same observers, so a later success or failure is
                // handled as on the first run.
                updateViewModel.startUpdateFromCloud()
            }
            .setPositiveButtonTextColor(Color.parseColor("#0DA654"))
            .setNeutralButtonTextColor(Color.GRAY)
            .show()
    }
}
