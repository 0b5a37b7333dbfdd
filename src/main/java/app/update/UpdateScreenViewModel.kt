package app.update

import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.common.viewmodels.MVIViewModel
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.UserPreferences
import app.designsystem.cards.CardData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import sessionupdate.LogUpdateDataTimeAction
import sessionupdate.LogoutAction
import sessionupdate.RefreshSessionAction
import sessionupdate.SetLastUpdateDateAction
import sessionupdate.UpdateDataException
import sessionupdate.UpdateUserInfoAction
import update.steps.ItemOptionsUpdateUseCase
import update.steps.NumericIntervalsUpdateUseCase
import update.steps.ProductsUpdateUseCase
import update.steps.ScheduleUpdateStep
import update.steps.ServiceUpdateStep
import update.steps.TensorFlowUpdateStep
import update.steps.UpdateActionPlansUseCase
import update.steps.UpdateChecklistTask
import update.steps.UpdateClientsUseCase
import update.steps.UpdateDependenciesUseCase
import update.steps.UpdateItemsUseCase
import update.steps.UpdateQrCodesUseCase
import update.steps.UpdateRefundPeriodsUseCase
import update.steps.UpdateRegionsUseCase
import update.steps.UpdateResponsiblesUseCase
import update.steps.UpdateStep
import update.steps.UpdateUnitTypesUseCase
import update.steps.UpdateUnitsUseCase

/**
 * ViewModel that drives the data update through a chain of events handled in onEvent: Completed or
 * Installing leads to updateUserInfo, whose success leads to update, whose success leads to
 * finish. The dispatcher defaults to Dispatchers.IO and can be injected; the class is open so
 * createUpdateSteps can be overridden.
 */
open class UpdateScreenViewModel(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    MVIViewModel<UpdateState, UpdateScreenEvent, UpdateEvent>(
        UpdateState.Updating(showOnboarding = isIncrementalOnboardingPending())
    ) {

    /**
     * Set by startUpdate and read by elapsedSeconds, so the elapsed time stays relative to 0 until
     * startUpdate runs.
     */
    private var startTime: Long = 0L
    /**
     * Set to true by finish before the time is logged. onCleared reads it so the time is logged
     * either in finish or in onCleared, never in both.
     */
    var isFinished = false
        private set
    /**
     * Only startUpdate assigns this. Until then markOnboardingSeen does nothing, even though the
     * initial state may show the onboarding.
     */
    private var showOnboarding = false

    /**
     * Always returns four cards. Only the first depends on the "incrementalUpdate" config flag,
     * which is read on each call and defaults to false (the regions card).
     */
    fun getTiles(): List<CardData> {
        val isIncremental = UserConfig.getBoolean("incrementalUpdate", false)
        val machineTile = if (isIncremental)
            CardData(
                R.string.machine_learning_update_title,
                R.string.machine_learning_update_subtitle,
                R.drawable.ic_update_machine_learning
            )
        else
            CardData(
                R.string.regions_update_screen_title,
                R.string.regions_update_screen_subtitle,
                R.drawable.ic_update_regions
            )

        return listOf(
            machineTile,
            CardData(
                R.string.resources_update_title,
                R.string.resources_update_subtitle,
                R.drawable.ic_update_service
            ),
            CardData(
                R.string.tensorflow_setup_title,
                R.string.tensorflow_setup_subtitle,
                R.drawable.ic_setup_machine_learning
            ),
            CardData(
                R.string.tiles_units_update_title,
                R.string.units_update_screen_subtitle,
                R.drawable.ic_update_units
            )
        )
    }

    /**
     * Carries the list from UpdateChecklistTask to UpdateItemsUseCase between steps.
     */
    var items: List<*> = ArrayList<Any>()

    private suspend fun update() {
        withContext(ioDispatcher) {
            val error = runCatching {
                val steps = createUpdateSteps()
                var message = R.string.preparing_to_update

                // Progress is set before each step runs. With the 17 default steps it goes 0/17,
                // 1/17 … 16/17 ≈ 0.94, so this loop never reports 1.0.
                for ((counter, step) in steps.withIndex()) {
                    val progress = counter.toFloat() / steps.size
                    // A step without its own message keeps showing the previous one
                    message = step.getThemeResId() ?: message

                    // State changes apply only while the state is Updating, so an Idle state is
                    // left untouched.
                    setState {
                        if (this is UpdateState.Updating)
                            copy(progress = progress, message = message)
                        else
                            this
                    }

                    // This depends on the list order. UpdateChecklistTask comes first and fills
                    // items, and UpdateItemsUseCase comes last and reads them. Moving either one
                    // changes what UpdateItemsUseCase receives.
                    if (step is UpdateItemsUseCase) step.setItems(items)

                    // If any step throws, runCatching ends the loop and the remaining steps are
                    // skipped.
                    step.run()

                    if (step is UpdateChecklistTask) items = step.getUpdateList()
                }
            }.exceptionOrNull()

            if (error == null) {
                sendEvent(UpdateEvent.Downloading)
                // The started flag set by updateUserInfo is cleared whether the steps succeeded or
                // failed.
                SessionManager.setUpdateDataStarted(false)
            } else {
                logError(error)
                SessionManager.setUpdateDataStarted(false)
                setState {
                    if (this is UpdateState.Updating)
                        copy(error = error)
                    else
                        this
                }
            }
        }
    }

    /**
     * Runs both actions in order. On success it marks the update as started and sends the event
     * that onEvent handles with update.
     */
    private suspend fun updateUserInfo() {
        val error = runCatching {
            UpdateUserInfoAction().run()
            RefreshSessionAction().run()
        }.exceptionOrNull()

        if (error == null) {
            SessionManager.setUpdateDataStarted(true)
            sendEvent(UpdateEvent.Cancelled)
        } else {
            logError(error)
            // A ResourceFailure logs the user out and passes along its info; every other error is
            // stored on the Updating state.
            if (error is UpdateDataException.ResourceFailure) {
                logout(error.info)
            } else {
                setState {
                    if (this is UpdateState.Updating)
                        copy(error = error)
                    else
                        this
                }
            }
        }
    }

    /**
     * This also hides the onboarding, so an error and the onboarding are not shown together.
     */
    private fun logError(throwable: Throwable) {
        markOnboardingSeen()
        MiscUtils.saveErrorOnDatabase(
            "Erro ao atualizar dados",
            throwable.message,
            throwable.cause?.message
        )
        AppLogger.d("nova_atualizacao_dados", throwable)
    }

    /**
     * Sets isFinished before LogUpdateDataTimeAction so the log records the run as finished, and
     * before onCleared can see it.
     */
    private suspend fun finish() {
        isFinished = true
        markOnboardingSeen()
        setState { UpdateState.Idle }
        SetLastUpdateDateAction().run()
        LogUpdateDataTimeAction(elapsedSeconds(), isFinished).run()
        sendAction(UpdateScreenEvent.Idle)
    }

    private fun elapsedSeconds(): Double {
        // Whole seconds are computed with Long division before converting to Double. For example,
        // 2500 ms gives 2.0, not 2.5.
        return ((System.currentTimeMillis() - startTime) / 1000).toDouble()
    }

    /**
     * Persists that the onboarding was seen, then removes it from the current Updating state. This
     * happens only if startUpdate found the onboarding pending.
     */
    private fun markOnboardingSeen() {
        if (showOnboarding) {
            UserPreferences.setSeenIncrementalUpdateOnboarding(true)
            setState {
                if (this is UpdateState.Updating) copy(showOnboarding = false) else this
            }
        }
    }

    /**
     * Replaces whatever state is current with a new Updating state carrying the failure, so the
     * onboarding flag returns to its default.
     */
    private suspend fun logout(message: Int) {
        LogoutAction(message).run()
        setState {
            UpdateState.Updating(error = UpdateDataException.ResourceFailure(message))
        }
    }

    /**
     * Events trigger the steps listed in the class comment. Checking only marks the onboarding as
     * seen.
     */
    override suspend fun onEvent(intent: UpdateEvent) {
        when (intent) {
            is UpdateEvent.Completed -> startUpdate()
            is UpdateEvent.Installing -> resetState()
            is UpdateEvent.Failed -> updateUserInfo()
            is UpdateEvent.Cancelled -> update()
            is UpdateEvent.Downloading -> finish()
            is UpdateEvent.Checking -> markOnboardingSeen()
        }
    }

    /**
     * Unlike startUpdate, this does not reset startTime, isFinished or showOnboarding before
     * restarting the chain.
     */
    private fun resetState() {
        setState {
            UpdateState.Updating(showOnboarding = isIncrementalOnboardingPending())
        }
        sendEvent(UpdateEvent.Failed)
    }

    /**
     * Resets the timer and the finished flag, then recomputes the onboarding for both the field
     * and the new state before starting the chain.
     */
    private fun startUpdate() {
        startTime = System.currentTimeMillis()
        isFinished = false
        showOnboarding = isIncrementalOnboardingPending()
        setState {
            UpdateState.Updating(showOnboarding = isIncrementalOnboardingPending())
        }
        sendEvent(UpdateEvent.Failed)
    }

    /**
     * When the ViewModel is dropped before finish, the elapsed time is logged with isFinished
     * false on a new scope, because viewModelScope is already cancelled at this point.
     */
    override fun onCleared() {
        super.onCleared()
        if (!isFinished) {
            CoroutineScope(ioDispatcher).launch {
                LogUpdateDataTimeAction(elapsedSeconds(), isFinished).run()
            }
        }
    }

    /**
     * Order matters: progress follows the list index, and items flow from the first step to the
     * last.
     */
    open fun createUpdateSteps(): List<UpdateStep> {
        return listOf(
            UpdateChecklistTask(),
            ItemOptionsUpdateUseCase(),
            UpdateResponsiblesUseCase(),
            UpdateActionPlansUseCase(),
            UpdateClientsUseCase(),
            UpdateUnitsUseCase(),
            UpdateUnitTypesUseCase(),
            UpdateQrCodesUseCase(),
            UpdateRefundPeriodsUseCase(),
            UpdateRegionsUseCase(),
            ScheduleUpdateStep(),
            ProductsUpdateUseCase(),
            TensorFlowUpdateStep(),
            UpdateDependenciesUseCase(),
            ServiceUpdateStep(),
            NumericIntervalsUpdateUseCase(),
            UpdateItemsUseCase(),
        )
    }

    companion object {
        /**
         * The onboarding is pending only when the incremental-update onboarding flag is set and
         * the user has not yet seen it.
         */
        fun isIncrementalOnboardingPending(): Boolean {
            val incrementalUpdateForOnboarding = UserPreferences.isIncrementalUpdateForOnboarding()
            val hasSeenIncrementalUpdateOnboarding = UserPreferences.hasSeenIncrementalUpdateOnboarding()
            return incrementalUpdateForOnboarding && !hasSeenIncrementalUpdateOnboarding
        }
    }
}
