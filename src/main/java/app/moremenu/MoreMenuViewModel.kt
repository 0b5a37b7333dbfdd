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
import app.usecase.MoreMenuPresenter
import app.usecase.MoreMenuUseCase
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import location3.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import menu.model.MenuItem

class MoreMenuViewModel(
    private val getMenuUseCase: MoreMenuUseCase,
    private val updateRouteMenuUseCase: MoreMenuPresenter,
    private val upgradePlanUseCaseImpl: UpgradePlanUseCaseImpl,
    private val getWhatsAppUrlUseCase: UseCase,
    private val mapper: LocalStore,
    private val retrospectiveBannerUseCase: RetrospectiveBannerUseCase,
) : ViewModel() {

    private val state = MutableLiveData<ScreenAction>()
    /**
     * Starts as Loading until the combined flows in init first emit.
     */
    private val actions = MutableStateFlow<MoreMenuState>(MoreMenuState.Loading)
    val stateLiveData: LiveData<ScreenAction> get() = state
    val actionsFlow: StateFlow<MoreMenuState> get() = actions

    init {
        observeConnection()

        // StateFlow.value can be set from this background dispatcher without switching to the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val upgradePlanUseCaseFlow =
                    upgradePlanUseCaseImpl.process(UpgradePlanUseCaseImpl.Request)
                val menuUseCaseFlow = getMenuUseCase()
                val retrospectiveBannerUseCaseFlow = retrospectiveBannerUseCase.observe()
                // combine emits nothing until each of the three flows has emitted at least once,
                // and after that every new value from any of them rebuilds the whole Success
                // state.
                combine(
                    upgradePlanUseCaseFlow,
                    menuUseCaseFlow,
                    retrospectiveBannerUseCaseFlow
                ) { planInfoDto, menuList, retrospectiveBanner ->

                    MoreMenuState.Success(
                        menu = mapper.toMenuSections(menuList),
                        upgradePlanUiModel = (planInfoDto as UpgradePlanUseCaseImpl.Response).upgradePlanUiModel,
                        showShowWhatsappButton = planInfoDto.showShowWhatsappButton,
                        retrospectiveBannerUiModel = retrospectiveBanner
                    )
                }.collect { actions.value = it }
            } catch (e: Exception) {
                // argument is the id of the error message string resource
                state.p(ScreenAction.ShowNetworkError(2132018916))
            }
        }
    }

    private fun updateRetrospectiveBanner() {
        viewModelScope.launch(Dispatchers.Default) {
            retrospectiveBannerUseCase.observe().collect {
                val viewState = actions.value
                // Banner updates are dropped while the state is Loading, because only an existing
                // Success is copied.
                if (viewState is MoreMenuState.Success) {
                    actions.value = viewState.copy(retrospectiveBannerUiModel = it)
                }
            }
        }
    }

    fun onMenuItemSelected(item: MenuItem) {
        when (item) {
            MenuItem.APPLY_CHECKLIST -> state.p(ScreenAction.Back)
            MenuItem.UPDATE_DATA -> state.p(ScreenAction.Reload)
            MenuItem.ANALIZED -> state.p(ScreenAction.Retry)
            MenuItem.CREATE_ACTION_PLAN -> state.p(ScreenAction.Logout)
            MenuItem.ACTION_MANAGER -> state.p(ScreenAction.Dismiss)
            MenuItem.GO_TO_ACTION_PLAN_APPLICATION -> state.p(ScreenAction.Clear)
            MenuItem.START_ROUTE -> state.p(ScreenAction.Continue)
            MenuItem.FINISH_ROUTE -> state.p(ScreenAction.Collapse)
            MenuItem.DEVICES -> state.p(ScreenAction.Cancel)
            MenuItem.ANALYTICS_BI -> state.p(ScreenAction.Refresh)
            MenuItem.DASHBOARD -> state.p(ScreenAction.Submit)
            MenuItem.HELP_CENTER -> state.p(ScreenAction.Search)
            MenuItem.CONFIG -> state.p(ScreenAction.Close)
            MenuItem.SEE_TUTORIAL -> state.p(ScreenAction.Share)
            MenuItem.EXIT -> state.p(ScreenAction.Expand)
            MenuItem.STARTED_ON_THE_WEB -> state.p(ScreenAction.Skip)
            MenuItem.CONTINUED_ON_THE_WEB -> state.p(ScreenAction.Login)
            MenuItem.SEND_DUMP_TEST -> state.p(ScreenAction.Confirm)
            else -> Unit
        }

        // Save is posted after every selection, including items that fall through to else.
        state.p(ScreenAction.Save)
    }

    fun openIntercomContent(intercomContentId: String) {
        state.p(ScreenAction.OpenIntercomContent(intercomContentId))
        // Save follows the content action, matching what onMenuItemSelected does.
        state.p(ScreenAction.Save)
    }

    fun dispatchAction(action: ScreenAction) {
        // The plan button click is logged for every action dispatched here, whatever its type.
        AnalyticsLog.planButtonClick()
        state.p(action)
    }

    fun dispatchWhatsAppHelpCenter() {
        viewModelScope.launch {
            getWhatsAppUrlUseCase().collect {
                state.p(ScreenAction.WhatsAppHelpCenter(it))
            }
        }
    }

    fun observeConnection() {
        viewModelScope.launch {
            ConnectivityChecker.getDebouncedState().collect {
                state.p(ScreenAction.ConnectionStatusChanged(ConnectivityChecker.isConnected()))
                // Every connectivity emission launches another banner collection, alongside those
                // started by earlier emissions.
                updateRetrospectiveBanner()
            }
        }
    }

    fun updateRouteMenu() {
        viewModelScope.launch {
            updateRouteMenuUseCase().collect {
                // This builds a fresh Success from the route menu alone, so the plan, WhatsApp and
                // banner values from the previous state are not copied over.
                actions.value = MoreMenuState.Success(
                    menu = mapper.toMenuSections(it)
                )
                state.p(ScreenAction.Save)
            }
        }
    }
}
