/*
 * Drives the more-menu screen. At creation it collects the menu use case, setting uiStateFlow to
 * d.a when collection starts and to d.b wrapping the mapper's result for each emitted list. Clicks
 * become values of a on actionLiveData, each followed by a.m. updateRouteMenu runs the
 * route-update use case and pushes its lists through the same mapper into the same state flow, so
 * whichever collector emits last decides what the screen shows.
 */
package br.com.rz2.checklistfacil.fragments.more_menu.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuItem
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel

import com.microsoft.clarity.s6.l
import com.microsoft.clarity.vc.a
import com.microsoft.clarity.vc.d

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MoreMenuViewModel(
    useCase: com.microsoft.clarity.bc.a<List<MoreMenuModel>>,
    private val updateRouteMenuUseCase: com.microsoft.clarity.bc.b<List<MoreMenuModel>>,
    private val mapper: com.microsoft.clarity.uc.a
) : ViewModel() {

    private val menuUseCase = useCase
    private val actionLiveData = l<a>()
    /**
     * Starts at d.a, the same value onStart writes before the first list arrives.
     */
    private val uiStateFlow = MutableStateFlow<d>(d.a)

    init {
        // Collection runs on Dispatchers.Main until the flow completes or viewModelScope is
        // cancelled, so every state write here happens on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            menuUseCase.invoke().onStart {
                uiStateFlow.value = d.a
            }.collect {
                uiStateFlow.value = d.b(mapper.a(it))
            }
        }
    }

    /**
     * Each click writes the item's own value and then a.m, in that order; the when covers all
     * fifteen items, so no item is left unmapped.
     */
    fun onMenuItemClicked(item: MoreMenuItem) {
        when (item) {
            MoreMenuItem.APPLY_CHECKLIST -> actionLiveData.value = a.d
            MoreMenuItem.UPDATE_DATA -> actionLiveData.value = a.p
            MoreMenuItem.ANALIZED -> actionLiveData.value = a.b
            MoreMenuItem.CREATE_ACTION_PLAN -> actionLiveData.value = a.f
            MoreMenuItem.ACTION_MANAGER -> actionLiveData.value = a.a_2
            MoreMenuItem.GO_TO_ACTION_PLAN_APPLICATION -> actionLiveData.value = a.k
            MoreMenuItem.START_ROUTE -> actionLiveData.value = a.o
            MoreMenuItem.FINISH_ROUTE -> actionLiveData.value = a.j
            MoreMenuItem.DEVICES -> actionLiveData.value = a.h
            MoreMenuItem.ANALYTICS_BI -> actionLiveData.value = a.c
            MoreMenuItem.DASHBOARD -> actionLiveData.value = a.g
            MoreMenuItem.HELP_CENTER -> actionLiveData.value = a.l
            MoreMenuItem.CONFIG -> actionLiveData.value = a.e
            MoreMenuItem.SEE_TUTORIAL -> actionLiveData.value = a.n
            MoreMenuItem.EXIT -> actionLiveData.value = a.i
        }
        actionLiveData.value = a.m
    }

    fun getActionLiveData(): LiveData<a> {
        return actionLiveData
    }

    fun getUiState(): StateFlow<d> {
        return uiStateFlow
    }

    /**
     * Launched on viewModelScope's default dispatcher; unlike init it sets no d.a first, so the
     * previous state stays visible until the first list arrives.
     */
    fun updateRouteMenu() {
        viewModelScope.launch {
            updateRouteMenuUseCase.invoke().collect { list ->
                uiStateFlow.value = d.b(mapper.a(list))
                actionLiveData.value = a.m // Adicionando o Reset após o update
            }
        }
    }
}
