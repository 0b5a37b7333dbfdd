/*
 * Drives the "more" menu screen through two channels: a StateFlow holding the menu content, which
 * starts as Loading and becomes Success, and a LiveData carrying one-shot screen actions for the
 * view to react to. On creation it starts watching connectivity and merges the plan, menu and
 * retrospective banner streams into a single Success state. Connectivity changes re-query the
 * banner, and route updates replace only the menu inside an existing Success. User taps, link
 * openings and the WhatsApp lookup are turned into screen actions, most of them followed by Save.
 */
package app.moreMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapper.LocalStore
import app.menu.MoreMenuState
import app.menu.ScreenAction
import app.moremenu.RetrospectiveBannerUseCase
import app.moremenu.UpgradePlanUseCaseImpl
import app.moremenu.UseCase
import app.moremenu.contract.MoreMenuPresenter
import app.moremenu.MoreMenuUseCase
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import location3.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import menu.model.MenuItem2
import menu.model.MoreMenuModel
import menu.model.WhatsAppMessageModel

class MoreMenuViewModel(
    private val getMenuUseCase: MoreMenuUseCase,
    private val updateRouteMenuUseCase: MoreMenuPresenter<List<MoreMenuModel>>,
    private val upgradePlanUseCaseImpl: UpgradePlanUseCaseImpl,
    private val getWhatsAppUrlUseCase: UseCase,
    private val mapper: LocalStore,
    private val retrospectiveBannerUseCase: RetrospectiveBannerUseCase,
) : ViewModel() {

    private val state = MutableLiveData<ScreenAction>()
    private val actions = MutableStateFlow<MoreMenuState>(MoreMenuState.Loading)
    val stateLiveData: LiveData<ScreenAction> get() = state
    val actionsFlow: StateFlow<MoreMenuState> get() = actions

    init {
        observeConnection()

        // This runs on Dispatchers.Default, so the error is sent with postValue, because setting a
        // LiveData value off the main thread throws.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val upgradePlanUseCaseFlow =
                    upgradePlanUseCaseImpl.process(UpgradePlanUseCaseImpl.UpgradePlanRequest)
                val menuUseCaseFlow = getMenuUseCase()
                val retrospectiveBannerUseCaseFlow = retrospectiveBannerUseCase()
                // combine emits nothing until each of the three flows has emitted once, then emits
                // again whenever any one of them emits. An exception from a source flow, from the
                // mapper or from the cast below ends the collection and becomes a network error
                // action.
                combine(
                    upgradePlanUseCaseFlow,
                    menuUseCaseFlow,
                    retrospectiveBannerUseCaseFlow
                ) { planInfoDto, menuList, retrospectiveBanner ->

                    MoreMenuState.Success(
                        menu = mapper.toMenuSections(menuList),
                        upgradePlanUiModel = (planInfoDto as UpgradePlanUseCaseImpl.Response).upgradePlanUiModel,
                        showShowWhatsappButton = planInfoDto.shouldShowWhatsAppHelpCenter,
                        retrospectiveBannerUiModel = retrospectiveBanner
                    )
                }.collect { actions.value = it }
            } catch (e: Exception) {
                // argument is the id of the error message string resource
                state.postValue(ScreenAction.ShowNetworkError(2132018916))
            }
        }
    }

    /**
     * The banner is patched only into an existing Success, so emissions that arrive while the
     * state is still Loading are dropped.
     */
    private fun updateRetrospectiveBanner() {
        viewModelScope.launch(Dispatchers.Default) {
            retrospectiveBannerUseCase().collect {
                val viewState = actions.value
                if (viewState is MoreMenuState.Success) {
                    actions.value = viewState.copy(retrospectiveBannerUiModel = it)
                }
            }
        }
    }

    /**
     * setValue delivers to active observers synchronously, so they see the mapped action and then
     * Save, in that order; this must be called on the main thread.
     */
    fun onMenuItemSelected(item: MenuItem2) {
        when (item) {
            MenuItem2.APPLY_CHECKLIST -> state.value = ScreenAction.Back
            MenuItem2.UPDATE_DATA -> state.value = ScreenAction.Reload
            MenuItem2.ANALIZED -> state.value = ScreenAction.Retry
            MenuItem2.CREATE_ACTION_PLAN -> state.value = ScreenAction.Logout
            MenuItem2.ACTION_MANAGER -> state.value = ScreenAction.Dismiss
            MenuItem2.GO_TO_ACTION_PLAN_APPLICATION -> state.value = ScreenAction.Clear
            MenuItem2.START_ROUTE -> state.value = ScreenAction.Continue
            MenuItem2.FINISH_ROUTE -> state.value = ScreenAction.Collapse
            MenuItem2.DEVICES -> state.value = ScreenAction.Cancel
            MenuItem2.ANALYTICS_BI -> state.value = ScreenAction.Refresh
            MenuItem2.DASHBOARD -> state.value = ScreenAction.Submit
            MenuItem2.HELP_CENTER -> state.value = ScreenAction.Search
            MenuItem2.CONFIG -> state.value = ScreenAction.Close
            MenuItem2.SEE_TUTORIAL -> state.value = ScreenAction.Share
            MenuItem2.EXIT -> state.value = ScreenAction.Expand
            MenuItem2.STARTED_ON_THE_WEB -> state.value = ScreenAction.Skip
            MenuItem2.CONTINUED_ON_THE_WEB -> state.value = ScreenAction.Login
            MenuItem2.SEND_DUMP_TEST -> state.value = ScreenAction.Confirm
            else -> Unit
        }

        // Save is set after every selection, including items that fall through to else (set, not posted:
        // a second postValue before the main thread runs drops the first, so the action itself was lost).
        state.value = ScreenAction.Save
    }

    fun openIntercomContent(intercomContentId: String) {
        state.value = ScreenAction.OpenIntercomContent(intercomContentId)
        state.value = ScreenAction.Save
    }

    fun dispatchAction(action: ScreenAction) {
        // The plan click is logged for every action passed in, whatever its type.
        AnalyticsLog.planButtonClick()
        state.value = action
    }

    fun dispatchWhatsAppHelpCenter() {
        // viewModelScope runs on the main dispatcher, which makes setValue legal here; each
        // emitted model produces its own WhatsApp action.
        viewModelScope.launch {
            (getWhatsAppUrlUseCase() as Flow<WhatsAppMessageModel>).collect {
                state.value = ScreenAction.WhatsAppHelpCenter(it)
            }
        }
    }

    fun observeConnection() {
        viewModelScope.launch {
            // The emitted value itself is ignored; the status is read again from isConnected() at
            // the moment of the emission. Each emission also starts a new banner collection.
            ConnectivityChecker.getDebouncedState().collect {
                state.value = ScreenAction.ConnectionStatusChanged(ConnectivityChecker.isConnected())
                updateRetrospectiveBanner()
            }
        }
    }

    fun updateRouteMenu() {
        viewModelScope.launch {
            updateRouteMenuUseCase().collect {
                // An existing Success keeps its plan, WhatsApp and banner values; only the menu is
                // replaced.
                val viewState = actions.value
                actions.value = if (viewState is MoreMenuState.Success) {
                    viewState.copy(menu = mapper.toMenuSections(it))
                } else {
                    // With no prior Success, for example while still Loading, only the menu is
                    // filled; the other Success fields keep their constructor defaults.
                    MoreMenuState.Success(
                        menu = mapper.toMenuSections(it)
                    )
                }
                state.value = ScreenAction.Save
            }
        }
    }
}
