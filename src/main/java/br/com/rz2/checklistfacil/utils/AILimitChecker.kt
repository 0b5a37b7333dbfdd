/*
 * Checks AI credit usage and decides whether to put the user into manual mode and whether to show
 * a credits dialog. An atomic flag lets only one check run at a time, and overlapping calls report
 * false at once. The usage response goes to handleAIUsageResponse, which stores the manual-mode
 * preference and may show the dialog. Dismissing the dialog sends a usage alert. All subscriptions
 * go into one shared composite, so clear() can drop them and reset the flag.
 */
package br.com.rz2.checklistfacil.utils

import app.quaririx.ui.QuariRixDialogHost
import app.quaririx.ui.QuariRixSpec
import androidx.fragment.app.FragmentActivity
import br.com.rz2.checklistfacil.network.retrofit.responses.AIUsageResponse
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import logging.AppLogger
import usage.CreditsAlertObserver
import usage.UsageObserver

object AILimitChecker {
    interface AILimitDialogCallback {
        fun onDialogShown(wasShown: Boolean)
    }

    private const val KEY_MANUAL_MODE_USER = "manual_mode_user"

    private val compositeDisposable = CompositeDisposable()
    /**
     * A getter, so each access builds a new UsageObserver.
     */
    private val checkAIUsageUseCase get() = UsageObserver()
    private val sendAIUsageAlertUseCase get() = CreditsAlertObserver()
    private val isCheckingLimit = AtomicBoolean(false)

    @JvmStatic
    fun checkAndShowAILimitDialog(activity: FragmentActivity?, callback: AILimitDialogCallback?) {
        if (activity == null) {
            callback?.onDialogShown(false)
            return
        }

            // compareAndSet claims the flag atomically, so a second call while a check is pending
            // gets false without subscribing.
            if (!isCheckingLimit.compareAndSet(false, true)) {
                callback?.onDialogShown(false)
                return
            }

        val disposable = checkAIUsageUseCase.observeUsage().subscribe(
            { response ->
                val dialogShown = response?.let { handleAIUsageResponse(it, activity) } ?: false
                // The flag is reset before the callback runs, so the callback can start a new
                // check.
                isCheckingLimit.set(false)
                callback?.onDialogShown(dialogShown)
            },
            { throwable ->
                AppLogger.logError("AILimitChecker_checkAndShowAILimitDialog", throwable)
                isCheckingLimit.set(false)
                callback?.onDialogShown(false)
            })

        // Kept so clear() can drop pending subscriptions; clear() also resets isCheckingLimit.
        compositeDisposable.add(disposable)
    }

    @JvmStatic
    fun clear() {
        compositeDisposable.clear()
        isCheckingLimit.set(false)
    }

    private fun disableManualModeAndRefresh(activity: FragmentActivity) {
        setManualModeForUser(false)
    }

    @JvmStatic
    fun isManualModeEnabled(): Boolean = Preferences.getBooleanPreference(KEY_MANUAL_MODE_USER, false)

    private fun onCreditsDialogDismissed(response: AIUsageResponse, activity: FragmentActivity) {
        try {
            // Reports the credits computed from the response captured when the dialog opened;
            // usage is not fetched again.
            val usedCreditsAtAlert = response.getUsedCreditsCalculated()
            sendAIUsageAlert(usedCreditsAtAlert)

            if (response.isLimitReached()) {
            }
        } catch (e: Exception) {
            AppLogger.logError("AILimitChecker_onCreditsDialogDismissed", e)
        }
    }

    private fun sendAIUsageAlert(usedCreditsAtAlert: Int) {
        try {
            val disposable = sendAIUsageAlertUseCase.observeCreditsAlert(usedCreditsAtAlert)
                .subscribe(
                    {
                        // Alert sent successfully
                    },
                    { throwable ->
                        AppLogger.logError("AILimitChecker_sendAIUsageAlert", throwable)
                    })
            // Added to the shared composite, so clear() also cancels a pending alert send.
            compositeDisposable.add(disposable)
        } catch (e: Exception) {
            AppLogger.logError("AILimitChecker_sendAIUsageAlert_outer", e)
        }
    }

    @JvmStatic
    fun setManualModeForUser(enabled: Boolean) {
        // True stores the key. False removes it, so isManualModeEnabled falls back to its false
        // default.
        if (enabled) {
            Preferences.setBooleanPreference(KEY_MANUAL_MODE_USER, true)
        } else {
            Preferences.clearPreference(KEY_MANUAL_MODE_USER)
        }
    }

    private fun showQuariRixDialog(response: AIUsageResponse, activity: FragmentActivity) {
        try {
            val spec =
                QuariRixSpec.create(response.packageType, response.remainingResponses)

            QuariRixDialogHost.show(
                activity = activity,
                spec = spec,
            ) {
                // Runs on dismissal and reports the used credits.
                onCreditsDialogDismissed(response, activity)
            }
        } catch (e: Exception) {
            AppLogger.logError("AILimitChecker_showQuariRixDialog", e)
        }
    }

    /**
     * Returns whether a dialog was shown or a limit was hit. A reached limit with no alert still
     * sets manual mode and returns true without a dialog. Not reached with an alert clears manual
     * mode if set, shows the dialog and returns true. Not reached with no alert returns false.
     */
    internal fun handleAIUsageResponse(response: AIUsageResponse, activity: FragmentActivity): Boolean {
        if (response.isLimitReached()) {
            if (!isManualModeEnabled()) {
                setManualModeForUser(true)
            }
            if (response.isShouldAlert) {
                showQuariRixDialog(response, activity)
            }
            return true
        } else {
            if (isManualModeEnabled()) {
                disableManualModeAndRefresh(activity)
            }
            if (response.isShouldAlert) {
                showQuariRixDialog(response, activity)
                return true
            }
        }
        return false
    }
}
