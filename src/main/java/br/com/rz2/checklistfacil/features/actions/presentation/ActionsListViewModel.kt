/*
 * Holds the state for an action list screen with two StateFlows of UiResult, one for the loaded
 * list and one for a delete result. The screen sets itemId and checklistResponseId before calling
 * getActionsList. Each request is launched in viewModelScope, first resets its flow to Loading,
 * then maps each use-case emission through its converter and stores the result.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionsByItemIdAndChecklistResponseIdUseCase
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionsByItemIdAndChecklistResponseIdConverter
import converter.UserSystemColorConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

class ActionsListViewModel(
  private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
  private val getUserSystemColorConverter: UserSystemColorConverter,
  private val getActionsByItemIdAndChecklistResponseIdUseCase: GetActionsByItemIdAndChecklistResponseIdUseCase,
  private val getActionsByItemIdAndChecklistResponseIdUseConverter: GetActionsByItemIdAndChecklistResponseIdConverter,
  private val deleteActionUseCase: DeleteActionUseCase,
  private val deleteActionConverter: DeleteActionConverter
) : BaseViewModel(
  getUserSystemColorUseCase,
  getUserSystemColorConverter
) {

  /**
   * Set by the screen and 0 by default; of these fields, only itemId and checklistResponseId are
   * read here.
   */
  var areaId: Long = 0
  var itemId: Long = 0
  var unitId: Long = 0
  var checklistId: Long = 0
  var checklistResponseId: Long = 0
  var useAppGallery: Boolean = true
  var page: Int = 1
  var actionPlanFrom: ActionPlanFrom = ActionPlanFrom.FROM_ITEM

  /**
   * Starts as Loading, so collectors see Loading before any delete has run.
   */
  private val _deleteActionFlow = MutableStateFlow<UiResult<Boolean>>(UiResult.Loading)
  val deleteActionFlow: StateFlow<UiResult<Boolean>> = _deleteActionFlow

  private val _actionsListFlow = MutableStateFlow<UiResult<ActionUiList>>(UiResult.Loading)
  val actionsListFlow: StateFlow<UiResult<ActionUiList>> = _actionsListFlow

  fun deleteAction(actionId: Long) {
    viewModelScope.launch {
      // tryEmit on a MutableStateFlow always succeeds, so the previous result is replaced before
      // the new request starts.
      _deleteActionFlow.tryEmit(UiResult.Loading)
      deleteActionUseCase.execute(DeleteActionUseCase.Request(actionId))
        .map { deleteActionConverter.convert(it) }
        .collect {
          // Each converted emission overwrites the current value, so collectors that fall behind
          // see only the latest one.
          _deleteActionFlow.value = it
        }
    }
  }

  fun getActionsList() {
    viewModelScope.launch {
      _actionsListFlow.tryEmit(UiResult.Loading)
      // The ids are read when the request is built, so changing them later does not affect a call
      // that is already running.
      getActionsByItemIdAndChecklistResponseIdUseCase.execute(
        GetActionsByItemIdAndChecklistResponseIdUseCase.Request(itemId, checklistResponseId)
      )
        .map { getActionsByItemIdAndChecklistResponseIdUseConverter.convert(it) }
        .collect {
          _actionsListFlow.value = it
        }
    }
  }

  /**
   * Resets the delete state without starting a request.
   */
  fun setDeleteStatusLoading() {
    _deleteActionFlow.tryEmit(UiResult.Loading)
  }
}
