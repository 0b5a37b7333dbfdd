/*
 * ViewModel for an action list that loads the actions of one item within a checklist response and
 * deletes single actions, publishing each operation's progress on its own StateFlow of Resource.
 * Callers set the context fields first, because the load request reads itemId and
 * checklistResponseId when getActionsList runs. Each operation first sets its flow to Loading,
 * then collects the use case's flow through its converter and publishes every converted value.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase
import br.com.rz2.checklistfacil.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import h8.GetUserSystemColorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import p6.Resource
import y6.GetUserSystemColorConverter

class ActionsListViewModel(
    private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
    private val getUserSystemColorConverter: GetUserSystemColorConverter,
    private val getActionsByItemIdAndChecklistResponseIdUseCase: GetActionsByItemIdAndChecklistResponseIdUseCase,
    private val getActionsByItemIdAndChecklistResponseIdUseConverter: GetActionsByItemIdAndChecklistResponseIdConverter,
    private val deleteActionUseCase: DeleteActionUseCase,
    private val deleteActionConverter: DeleteActionConverter
) : BaseViewModel(getUserSystemColorUseCase, getUserSystemColorConverter) {

    /**
     * Of these context fields, only itemId and checklistResponseId are read in this class, and
     * both default to zero until set.
     */
    var unitId: Long = 0
    var areaId: Long = 0
    var checklistId: Long = 0
    var itemId: Long = 0
    var checklistResponseId: Long = 0
    var actionPlanFrom: ActionPlanFrom = ActionPlanFrom.FROM_ITEM
    var page = 1
    var useAppGallery = true

    /**
     * Starts as Loading, so collectors see Loading before any delete has been requested.
     */
    private val _deleteActionFlow: MutableStateFlow<Resource> = MutableStateFlow(Resource.Loading)
    val deleteActionFlow: StateFlow<Resource> = _deleteActionFlow

    private val _actionsListFlow: MutableStateFlow<Resource> = MutableStateFlow(Resource.Loading)
    val actionsListFlow: StateFlow<Resource> = _actionsListFlow

    fun deleteAction(actionId: Long) {
        viewModelScope.launch {
            // Since StateFlow skips a value equal to its current one, resetting to Loading makes a
            // result equal to the previous one still reach collectors as a change.
            _deleteActionFlow.value = Resource.Loading
            deleteActionUseCase.execute(DeleteActionUseCase.Request(actionId))
                .map { deleteActionConverter.convert(it) }
                .collect {
                    _deleteActionFlow.value = it
                }
        }
    }

    fun getActionsList() {
        viewModelScope.launch {
            _actionsListFlow.value = Resource.Loading
            getActionsByItemIdAndChecklistResponseIdUseCase.execute(
                GetActionsByItemIdAndChecklistResponseIdUseCase.Request(
                    itemId = itemId, checklistResponseId = checklistResponseId
                )
            ).map { getActionsByItemIdAndChecklistResponseIdUseConverter.convert(it) }
                .collect {
                    _actionsListFlow.value = it
                }
        }
    }

    /**
     * StateFlow replays its current value to new collectors, so resetting here keeps an already
     * handled delete result from being delivered again.
     */
    fun setDeleteStatusLoading() {
        _deleteActionFlow.value = Resource.Loading
    }
}
