/*
 * Backs a screen that saves, deletes and counts attachments for one action, exposing each
 * operation's result as a StateFlow of Resource. Callers set the context ids through the setters
 * first, and getActionToSave copies them into each ActionEntity it builds. Every operation
 * launches in viewModelScope, runs its use case, maps each emission through the matching converter
 * and writes it to its flow. Most operations publish Loading before the first result. The
 * navigation flags are plain fields that the save and delete methods set and that the screen reads
 * and resets through getters and setters.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.actions.domain.repository.CreateActionNavigator
import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionFilesCountUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.SaveActionUseCase
import br.com.rz2.checklistfacil.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.GetActionFilesCountConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.GetOnlyUsersResponsiblesConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.SaveActionConverter
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import h8.GetUserSystemColorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import p6.Resource
import y6.GetUserSystemColorConverter
import java.util.Date

/**
 * The color use case and converter are passed on to BaseViewModel; this class does not call them
 * itself.
 */
class CreateActionViewModel(
  private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
  private val getUserSystemColorConverter: GetUserSystemColorConverter,
  private val getOnlyUsersResponsiblesUseCase: GetOnlyUsersResponsiblesUseCase,
  private val getOnlyUsersResponsiblesConverter: GetOnlyUsersResponsiblesConverter,
  private val saveActionUseCase: SaveActionUseCase,
  private val saveActionConverter: SaveActionConverter,
  private val createActionNavigator: CreateActionNavigator,
  private val getActionFilesCountUseCase: GetActionFilesCountUseCase,
  private val getActionFilesCountConverter: GetActionFilesCountConverter,
  private val deleteActionUseCase: DeleteActionUseCase,
  private val deleteActionConverter: DeleteActionConverter
  ) : BaseViewModel(getUserSystemColorUseCase, getUserSystemColorConverter) {
  /**
   * Starts at 0. deleteAction does nothing below 1, and the value is sent as the entity id on
   * every save.
   */
  private var actionId: Long = 0
  private var areaId: Long = 0
  private var checklistId: Int = 0
  private var checklistResponseId: Long = 0
  private var itemId: Long = 0
  /**
   * The draft saveAction sets this to false and the full saveAction sets it to true. deleteAction
   * also sets it to true, even when it skips the delete.
   */
  private var shouldCloseScreen = false
  private var shouldNavigateToAttachFiles = false
  private var shouldNavigateToCamera = false
  private var shouldNavigateToFileManager = false
  private var unitId: Int = 0
  /**
   * Only stored and returned here; no method in this class reads it.
   */
  private var useAppGallery = true
  /**
   * Defaults to FROM_ITEM and is only stored and returned here.
   */
  private var actionPlanFrom: ActionPlanFrom = ActionPlanFrom.FROM_ITEM
  /**
   * Unlike the other flows, this one never receives Loading, so it stays Idle or holds the last
   * count until a new result arrives.
   */
  private val _actionFilesCount: MutableStateFlow<Resource> = MutableStateFlow(Resource.Idle)
  val actionFilesCount: StateFlow<Resource> = _actionFilesCount
  private val _responsibles: MutableStateFlow<Resource> = MutableStateFlow(Resource.Idle)
  val responsibles: StateFlow<Resource> = _responsibles
  private val _deleteActionFlow: MutableStateFlow<Resource> = MutableStateFlow(Resource.Idle)
  val deleteActionFlow: StateFlow<Resource> = _deleteActionFlow
  private val _saveActionFlow: MutableStateFlow<Resource> = MutableStateFlow(Resource.Idle)
  val saveActionFlow: StateFlow<Resource> = _saveActionFlow

  /**
   * Saves a blank entry: empty title and description, stage 0, priority 0, no responsible and no
   * due date. Clearing the close flag keeps the screen open once the result arrives.
   */
  fun saveAction() {
    // This runs synchronously, before the coroutine starts, so the flag is already false when
    // saveActionFlow shows Loading.
    shouldCloseScreen = false
    val action = getActionToSave(
      stage = 0,
      priority = 0,
      responsibleId = null,
      dueDate = null,
      description = "",
      title = ""
    )
    viewModelScope.launch {
      _saveActionFlow.value = Resource.Loading
      // Each emission of the use case replaces the flow value, so if it emits more than once,
      // observers end up with the last converted value.
      saveActionUseCase.execute(SaveActionUseCase.Request(action)).map {
        saveActionConverter.convert(it)
      }.collect {
        _saveActionFlow.value = it
      }
    }
  }

  /**
   * The request reads checklistId and unitId when the call is made, so setChecklistId and
   * setUnitId must come first; otherwise both are sent as 0.
   */
  fun getResponsibles() {
    viewModelScope.launch {
      _responsibles.value = Resource.Loading
      getOnlyUsersResponsiblesUseCase.execute(
        GetOnlyUsersResponsiblesUseCase.Request(checklistId, unitId)
      ).map {
        getOnlyUsersResponsiblesConverter.convert(it)
      }.collect {
        _responsibles.value = it
      }
    }
  }

  /**
   * Saves the user's input for the current ids. A selectedResponsibleId below 1 is stored as null,
   * so 0 gives null and 5 gives 5.
   */
  fun saveAction(
    title: String,
    description: String,
    dueDate: Date?,
    selectedPriority: Int,
    selectedResponsibleId: Long,
    selectedStageIndex: Int
  ) {
    val action = getActionToSave(
      stage = selectedStageIndex,
      priority = selectedPriority,
      responsibleId = selectedResponsibleId,
      dueDate = dueDate,
      description = description,
      title = title
    )
    viewModelScope.launch {
      _saveActionFlow.value = Resource.Loading
      // Unlike the draft save, the flag is set inside the coroutine, after Loading is published.
      shouldCloseScreen = true
      saveActionUseCase.execute(SaveActionUseCase.Request(action)).map {
        saveActionConverter.convert(it)
      }.collect {
        _saveActionFlow.value = it
      }
    }
  }

  private fun getActionToSave(
    title: String,
    description: String,
    priority: Int,
    responsibleId: Long?,
    stage: Int,
    dueDate: Date?
  ): ActionEntity {
    // Ids below 1 mean no responsible was selected
    val validResponsibleId = responsibleId?.takeIf { it >= 1 }
    // attachmentsCount is always 0 and createdAt is a new Date on every call. The ids come from
    // the fields at call time, so changes made later do not affect an entity already built.
    return ActionEntity(
      title = title,
      description = description,
      priority = priority,
      responsibleId = validResponsibleId,
      attachmentsCount = 0,
      stage = stage,
      itemId = itemId,
      areaId = areaId,
      checklistResponseId = checklistResponseId,
      dueDate = dueDate,
      id = actionId,
      createdAt = Date()
    )
  }

  /**
   * The flags are reset before the id check. With an actionId below 1, the screen is told to close
   * while deleteActionFlow keeps its previous value.
   */
  fun deleteAction() {
    shouldCloseScreen = true
    shouldNavigateToAttachFiles = false
    shouldNavigateToFileManager = false
    shouldNavigateToCamera = false
    if (actionId < 1) {
      return
    }
    viewModelScope.launch {
      viewModelScope.launch {
        _deleteActionFlow.value = Resource.Loading
        deleteActionUseCase.execute(DeleteActionUseCase.Request(actionId)).map {
          deleteActionConverter.convert(it)
        }.collect {
          _deleteActionFlow.value = it
        }
      }
    }
  }

  /**
   * Uses the current actionId. With the default 0, the count is requested for id 0.
   */
  fun getAttachFilesCount() {
    viewModelScope.launch {
      getActionFilesCountUseCase.execute(GetActionFilesCountUseCase.Request(actionId)).map {
        getActionFilesCountConverter.convert(it)
      }.collect {
        _actionFilesCount.value = it
      }
    }
  }

  /**
   * toInt keeps only the low 32 bits of checklistResponseId, so values above Int.MAX_VALUE wrap
   * around. The same conversion is used by the two methods below.
   */
  fun getFileManagerActivityIntent(context: Context): Intent {
    return createActionNavigator.getFileManagerActivityIntent(
      context,
      actionId,
      checklistResponseId.toInt()
    )
  }

  /**
   * Same arguments as getFileManagerActivityIntent, but uses the navigator's attach-files variant.
   */
  fun getFileManagerActivityIntentToAttachFiles(context: Context): Intent {
    return createActionNavigator.getFileManagerActivityIntentToAttachFiles(
      context,
      actionId,
      checklistResponseId.toInt()
    )
  }

  /**
   * Same arguments again, but uses the navigator's camera variant.
   */
  fun getFileManagerActivityIntentToCamera(context: Context): Intent {
    return createActionNavigator.getFileManagerActivityIntentToCamera(
      context,
      actionId,
      checklistResponseId.toInt()
    )
  }

  /**
   * The setters below do no validation; any value, including 0 or a negative one, is stored as
   * given.
   */
  fun setAreaId(areaId: Long) {
    this.areaId = areaId
  }

  fun getAreaId(): Long {
    return areaId
  }

  fun setActionId(actionId: Long) {
    this.actionId = actionId
  }

  fun getActionId(): Long {
    return actionId
  }

  fun setActionPlanFrom(actionPlanFrom: ActionPlanFrom) {
    this.actionPlanFrom = actionPlanFrom
  }

  fun getActionPlanFrom(): ActionPlanFrom {
    return actionPlanFrom
  }

  fun setChecklistId(checklistId: Int) {
    this.checklistId = checklistId
  }

  fun getChecklistId(): Int {
    return checklistId
  }

  fun setChecklistResponseId(checklistResponseId: Long) {
    this.checklistResponseId = checklistResponseId
  }

  fun getChecklistResponseId(): Long {
    return checklistResponseId
  }

  fun setItemId(value: Long) {
    itemId = value
  }

  fun getItemId(): Long {
    return itemId
  }

  /**
   * Lets the screen clear or force the close flag after it has handled a save or delete result.
   */
  fun setShouldCloseScreen(value: Boolean) {
    shouldCloseScreen = value
  }

  fun getShouldCloseScreen(): Boolean {
    return shouldCloseScreen
  }

  /**
   * Only deleteAction changes this flag itself, setting it to false; the screen sets it otherwise.
   */
  fun setShouldNavigateToAttachFiles(value: Boolean) {
    shouldNavigateToAttachFiles = value
  }

  fun getShouldNavigateToAttachFiles(): Boolean {
    return shouldNavigateToAttachFiles
  }

  fun setShouldNavigateToCamera(value: Boolean) {
    shouldNavigateToCamera = value
  }

  fun getShouldNavigateToCamera(): Boolean {
    return shouldNavigateToCamera
  }

  fun setShouldNavigateToFileManager(value: Boolean) {
    shouldNavigateToFileManager = value
  }

  fun getShouldNavigateToFileManager(): Boolean {
    return shouldNavigateToFileManager
  }

  /**
   * unitId is read only by getResponsibles.
   */
  fun setUnitId(value: Int) {
    unitId = value
  }

  fun getUnitId(): Int {
    return unitId
  }

  fun setUseAppGallery(value: Boolean) {
    useAppGallery = value
  }

  fun getUseAppGallery(): Boolean {
    return useAppGallery
  }
}
