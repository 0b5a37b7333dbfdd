/*
 * Backs a screen of scheduled checklists that have not been started yet. It reads pages of them
 * from local storage, refreshes them from the server, checks one schedule's remote status, and
 * maps each loading state onto alert sections of a view binding. On a remote refresh, the fetched
 * schedules replace the local ones, and the first page is then read back locally and posted
 * together with a Success state. State is shared through LiveData written with postValue, so
 * background threads can update it. The error message id and the last schedule access date stored
 * in UserPreferences are also shared.
 */
package br.com.rz2.checklistfacil.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.Schedule
import br.com.rz2.checklistfacil.network.ScheduleStatusRequest
import br.com.rz2.checklistfacil.network.retrofit.clients.ScheduleRestClient
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.update.client.UpdateRestClient
import br.com.rz2.checklistfacil.update.responses.SchedulesGetResponse
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.ChecklistListBinding2
import helper.DefaultValueHelper
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.schedule.ScheduleStatus
import state.LoadingState
import model.ChecklistStatus

/**
 * Business-logic objects are rebuilt on each use instead of being held, so no repository instance
 * lives across calls.
 */
class SchedulesViewModel : ViewModel() {

    /**
     * Private mutable backing fields; the public LiveData fields below point at them read-only.
     */
    private val _checklistList = MutableLiveData<List<Checklist>>()
    /**
     * Starts false, and only validateScheduleMultiUsersEnabled changes it, setting it to true.
     */
    private val _isScheduleMultiUsersEnabled = MutableLiveData(false)
    /**
     * Null both before any status check and when the server returns no entry for the schedule.
     */
    private val _scheduleStatus = MutableLiveData<ScheduleStatus?>(null)
    /**
     * Cleared at the start of each checkScheduleStatus call and set to true only when that request
     * fails.
     */
    private val _scheduleStatusError = MutableLiveData(false)

    /**
     * JvmField exposes these as public fields to Java callers instead of getters.
     */
    @JvmField
    var checklistList: LiveData<List<Checklist>> = _checklistList

    @JvmField
    var isScheduleMultiUsersEnabled: LiveData<Boolean> = _isScheduleMultiUsersEnabled

    @JvmField
    var scheduleStatus: LiveData<ScheduleStatus?> = _scheduleStatus

    @JvmField
    var scheduleStatusError: LiveData<Boolean> = _scheduleStatusError

    // Live data load checklist
    @JvmField
    var loadingState = MutableLiveData<LoadingState>(LoadingState.Idle)

    /**
     * Default message id; updateLoadingState overwrites it for GenericError and ClientError, and
     * the setter can replace it directly.
     */
    private var errorDetailMessage: Int = R.string.check_if_data_is_updated

    /**
     * Each access creates new local repositories and a new ChecklistResponseBL that wraps
     * checklist, unit and schedule logic.
     */
    private val checklistResponseBL: ChecklistResponseBL
        get() {
            val repositoryResp = ChecklistResponseLocalRepository(MyApplication.getAppContext())
            val repositoryCheck = ChecklistLocalRepository(MyApplication.getAppContext())
            val checklistBusinessLogic = ChecklistBL(repositoryCheck)
            val unitBusinessLogic = UnitBL(UnitLocalRepository(MyApplication.getAppContext()))
            val scheduleBusinessLogic = ScheduleBL(ScheduleLocalRepository())
            return ChecklistResponseBL(
                repositoryResp,
                checklistBusinessLogic,
                unitBusinessLogic,
                scheduleBusinessLogic
            )
        }

    /**
     * Like the property above, each access returns a new ScheduleBL over a new
     * ScheduleLocalRepository.
     */
    private val scheduleB: ScheduleBL
        get() {
            val repositoy = ScheduleLocalRepository()
            return ScheduleBL(repositoy)
        }

    /**
     * Any exception is recorded and logged, and an empty list is returned, so a failed read looks
     * the same as having no schedules.
     */
    private fun fetchLocalSchedules(limit: Long, offset: Long): List<Checklist> {
        var checklists: List<Checklist> = emptyList()
        try {
            checklists =
                checklistResponseBL.getChecklistsScheduleNotStartedApplyBeforeFromLocalRepository(
                    limit,
                    offset
                )
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLogger.d("SchedulesViewModel_fetchLocalSchedules", e)
        }
        return checklists
    }

    /**
     * These counters delegate directly without catching, so repository exceptions reach the
     * caller.
     */
    fun countChecklistsScheduleNotStartedFromLocalRepository(): Int {
        return checklistResponseBL.countChecklistsScheduleNotStartedFromLocalRepository()
    }

    fun countChecklistsScheduleNotStarted(): Int {
        return checklistResponseBL.countChecklistsScheduleNotStarted()
    }

    /**
     * Passes the response's route order and start schedule date to the BL and returns true when
     * the count it gets back is at least one.
     */
    fun countScheduleWithRouterOrderBigger(checklist: Checklist): Boolean {
        val checklistResponse = checklist.checklistResponse
        return checklistResponseBL.countScheduleWithRouterOrderbigger(
            checklistResponse.routeOrder,
            checklistResponse.startScheduleDate
        ) > 0
    }

    fun canApplyBeforeSchedule(evaluationId: Int): Boolean {
        return scheduleB.canApplyBeforeSchedule(evaluationId)
    }

    fun getScheduleByEvaluationId(evaluationId: Int): Schedule? {
        return scheduleB.getScheduleByEvaluationId(evaluationId)
    }

    /**
     * Resets the state to Idle and reads the requested page on the Default dispatcher, which is
     * why postValue is used.
     */
    fun retrieveSchedules(limit: Long, offset: Long) {
        loadingState.postValue(LoadingState.Idle)

        viewModelScope.launch(Dispatchers.Default) {
            _checklistList.postValue(fetchLocalSchedules(limit, offset))
        }
    }

    /**
     * Posts Loading first; the local data and the Success state are updated only when the response
     * carries a schedule list.
     */
    fun updateRemoteSchedules(limit: Long) {
        loadingState.postValue(LoadingState.Loading)

        viewModelScope.launch(Dispatchers.Default) {
            val scheduleObservable = UpdateRestClient().schedules
            scheduleObservable.subscribe(fun(response: SchedulesGetResponse?) {
                val paginate = response?.paginate
                val schedules = paginate?.schedules
                if (schedules != null) {
                    ScheduleBL(
                        ScheduleLocalRepository(),
                        ChecklistResponseBL(
                            ChecklistResponseLocalRepository(),
                            ChecklistBL(ChecklistLocalRepository()),
                            UnitBL(UnitLocalRepository())
                        )
                    )
                        .truncateAndRepopulateSchedules(
                            ChecklistBL(ChecklistLocalRepository()),
                            ArrayList<EntityInterface>(schedules),
                            true
                        )
                    // Reloads from offset 0 after repopulating, so the list restarts at its first
                    // page of limit items whatever page was shown before.
                    _checklistList.postValue(fetchLocalSchedules(limit, 0))
                    loadingState.postValue(LoadingState.Success)
                }
            }, fun(error: Throwable?) {
                // Only an HttpException with a code from 400 through 499 becomes ClientError, for
                // example 404. A 500 or a non-HTTP failure stays GenericError.
                var errorCategory: LoadingState = LoadingState.GenericError
                // 4xx responses are reported as client errors
                val errorCode = (error as? HttpException)?.code()
                if (errorCode != null && errorCode >= 400 && errorCode < 500)
                    errorCategory = LoadingState.ClientError

                // The error may be null, in which case only the state is posted.
                error?.let {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    AppLogger.d("SchedulesViewModel_updateSchedules", it)
                    it.printStackTrace()
                }
                loadingState.postValue(errorCategory)
            })
        }
    }

    /**
     * Stamps the start date and battery level only once. A response that already has a startDate,
     * or a checklist with no response, is left untouched.
     */
    fun updateChecklistResponse(checklist: Checklist) {
        val checklistResponse = checklist.checklistResponse

        checklistResponse?.apply {
            //Start date is null
            if (startDate == null) {
                try {
                    startDate = Date()
                    startBattery = MiscUtils.getBatteryLevel()
                    // Saves to the local repository before reattaching the response to the
                    // checklist. Failures are printed, not rethrown.
                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse)
                    checklist.checklistResponse = checklistResponse
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setErrorDetailMessage(errorDetailMessage: Int) {
        this.errorDetailMessage = errorDetailMessage
    }

    fun getErrorDetailMessage(): Int {
        return errorDetailMessage
    }

    /**
     * Both offline-style states also record today's date as the last schedule access.
     */
    fun setStateAsNetworkError() {
        loadingState.postValue(LoadingState.NetworkError)
        setLastScheduleAccessDate()
    }

    fun setStateAsOnlyInWifi() {
        loadingState.postValue(LoadingState.OnlyInWifi)
        setLastScheduleAccessDate()
    }

    /**
     * Writes only when isScheduleFirstAccessOfTheDay is true, so repeated calls on the same day
     * leave the stored value as it is.
     */
    private fun setLastScheduleAccessDate() {
        if (isScheduleFirstAccessOfTheDay()) {
            UserPreferences.setLastScheduleAccessDate(LocalDate.now().toString())
        }
    }

    /**
     * A missing or empty stored date counts as a first access. Otherwise the stored ISO date is
     * parsed and compared with today: a stored yesterday gives true, and a stored today or later
     * gives false.
     */
    fun isScheduleFirstAccessOfTheDay(): Boolean {
        if (UserPreferences.lastScheduleAccessDate().isNullOrEmpty()) {
            return true
        }

        val lastScheduleAccess = LocalDate.parse(UserPreferences.lastScheduleAccessDate())
        return LocalDate.now().isAfter(lastScheduleAccess)
    }

    /**
     * Sets the flag to true with no condition.
     */
    fun validateScheduleMultiUsersEnabled() {
        _isScheduleMultiUsersEnabled.postValue(true)
    }

    /**
     * Asks the server about this one schedule id. The request runs on the IO scheduler and results
     * are handled on the main thread.
     */
    fun checkScheduleStatus(schedule: Schedule) {
        _scheduleStatusError.postValue(false)

        ScheduleRestClient()
            .getSchedulesStatus(ScheduleStatusRequest(listOf(schedule.id)))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.data.isNotEmpty()) {
                    // Only the first entry is read, since the request contains a single id.
                    val scheduleStatusResponse = response.data.first()
                    var cancellationDate: String? = null
                    // Keeps the cancellation date only for the canceled or automatically canceled
                    // status. Any other status clears it to null, overwriting an earlier value on
                    // the schedule.
                    if (scheduleStatusResponse.status == ChecklistStatus.CANCELED.value ||
                        scheduleStatusResponse.status == ChecklistStatus.AUTOMATICALLY_CANCELED.value
                    ) {
                        cancellationDate = scheduleStatusResponse.cancellationDate
                    }

                    schedule.apply {
                        startedByAnotherUserDate =
                            scheduleStatusResponse.startDateByAnotherUser
                        this.cancellationDate = cancellationDate
                        this.status = scheduleStatusResponse.status
                    }
                    // The updated schedule is saved locally before the status is posted to
                    // observers.
                    val scheduleBusinessLogic =
                        ScheduleBL(ScheduleLocalRepository())
                    scheduleBusinessLogic.update(schedule)
                    _scheduleStatus.postValue(DefaultValueHelper.toScheduleStatus(scheduleStatusResponse))
                } else {
                    _scheduleStatus.postValue(null)
                }

                // Both the non-empty and the empty response record the access date, and so does
                // the error branch.
                setLastScheduleAccessDate()
            }, { error ->
                _scheduleStatusError.postValue(true)
                setLastScheduleAccessDate()
                error.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(error)
                AppLogger.d("SchedulesViewModel_checkScheduleStatus", error)
            })
    }

    /**
     * Hides all alerts and shows at most one section per state; Idle shows none. The error message
     * id chosen here is what getErrorDetailMessage returns afterwards.
     */
    fun updateLoadingState(mBinding: ChecklistListBinding2, loadingState: LoadingState) {
        resetAlerts(mBinding)

        // sectionTwo is not reset by resetAlerts, so it is hidden here and shown again only for
        // Loading.
        mBinding.sectionTwo.visibility = View.GONE
        if (loadingState == LoadingState.Loading) {
            mBinding.sectionTwo.visibility = View.VISIBLE
        } else if (loadingState == LoadingState.Success) {
            mBinding.sectionFive.visibility = View.VISIBLE
        } else if (loadingState == LoadingState.NetworkError) {
            mBinding.sectionThree.visibility = View.VISIBLE
        } else if (loadingState == LoadingState.GenericError) {
            mBinding.sectionFour.visibility = View.VISIBLE
            errorDetailMessage = R.string.check_if_data_is_updated
        } else if (loadingState == LoadingState.ClientError) {
            mBinding.sectionFour.visibility = View.VISIBLE
            errorDetailMessage = R.string.error_client_400
        } else if (loadingState == LoadingState.OnlyInWifi) {
            mBinding.sectionSix.visibility = View.VISIBLE
        }
    }

    /**
     * Hides sections three to six, leaving sectionTwo to updateLoadingState.
     */
    fun resetAlerts(mBinding: ChecklistListBinding2) {
        mBinding.sectionFive.visibility = View.GONE
        mBinding.sectionThree.visibility = View.GONE
        mBinding.sectionFour.visibility = View.GONE
        mBinding.sectionSix.visibility = View.GONE
    }
}
