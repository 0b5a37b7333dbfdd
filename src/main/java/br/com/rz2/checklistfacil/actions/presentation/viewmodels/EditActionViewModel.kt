/*
 * Drives the edit-action screen: the UI sends EditActionEvent values to emitEvent, which routes
 * each one to a private handler that launches a coroutine in viewModelScope and publishes its
 * outcome through a StateFlow. Separate flows carry the loaded action, the responsible users, the
 * attached file count, the save state and the delete state. A LoadBundle event is expected first,
 * because it copies ids and names into fields that later loads, saves, deletes and the
 * file-manager intents read. Request flows are set to Loading before their use case runs, then
 * take each converted result.
 */
package br.com.rz2.checklistfacil.actions.presentation.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.repository.CreateActionNavigator
import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionByIdUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionFilesCountUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase
import br.com.rz2.checklistfacil.actions.domain.usecase.SaveActionUseCase
import br.com.rz2.checklistfacil.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.GetActionFilesCountConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.GetOnlyUsersResponsiblesConverter
import br.com.rz2.checklistfacil.actions.presentation.converters.SaveActionConverter
import br.com.rz2.checklistfacil.actions.presentation.ui.states.EditActionUiState
import br.com.rz2.checklistfacil.actions.presentation.uimodels.EditActionEvent
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import h8.GetUserSystemColorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import p6.RequestState
import U7.GetActionByIdResult
import java.util.Date
import y6.GetUserSystemColorConverter

/**
 * The user-color use case and converter are handed to BaseViewModel; every other dependency is
 * paired as a use case plus a converter that maps its result into a UI state, except the
 * navigator, which only builds intents.
 */
class EditActionViewModel(
    private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
    private val getUserSystemColorConverter: GetUserSystemColorConverter,
    private val getActionByIdUseCase: GetActionByIdUseCase,
    private val deleteActionUseCase: DeleteActionUseCase,
    private val deleteActionConverter: DeleteActionConverter,
    private val createActionNavigator: CreateActionNavigator,
    private val getOnlyUsersResponsiblesUseCase: GetOnlyUsersResponsiblesUseCase,
    private val getOnlyUsersResponsiblesConverter: GetOnlyUsersResponsiblesConverter,
    private val getActionFilesCountUseCase: GetActionFilesCountUseCase,
    private val getActionFilesCountConverter: GetActionFilesCountConverter,
    private val saveActionUseCase: SaveActionUseCase,
    private val saveActionConverter: SaveActionConverter
) : BaseViewModel(getUserSystemColorUseCase, getUserSystemColorConverter) {

    /**
     * Stays 0 until LoadBundle sets it, so a delete, save, file count or intent requested earlier
     * targets id 0.
     */
    private var actionId = 0L
    /**
     * Starts as Loading; loadData sets Loading again and then replaces it with a Success or Error
     * built by convert.
     */
    private val _initialActionFlow: MutableStateFlow<EditActionUiState<ActionEntity?>> =
        MutableStateFlow(EditActionUiState.Loading)
    val initialActionFlow: StateFlow<EditActionUiState<ActionEntity?>> = _initialActionFlow

    /**
     * Holds only the last successful count; any non-success emission resets it to 0.
     */
    private val _actionFilesCount = MutableStateFlow(0)
    val actionFilesCount: StateFlow<Int> = _actionFilesCount

    private val _saveActionFlow: MutableStateFlow<RequestState<Unit>> =
        MutableStateFlow(RequestState.Idle)
    val saveActionFlow: StateFlow<RequestState<Unit>> = _saveActionFlow

    private val _responsibles: MutableStateFlow<RequestState<*>> =
        MutableStateFlow(RequestState.Idle)
    val responsibles: StateFlow<RequestState<*>> = _responsibles

    private val _deleteActionFlow: MutableStateFlow<RequestState<Unit>> =
        MutableStateFlow(RequestState.Idle)
    val deleteActionFlow: StateFlow<RequestState<Unit>> = _deleteActionFlow

    /**
     * Written by convert only on a successful lookup, so an Error result leaves the previously
     * loaded action in place.
     */
    private var initialData: ActionEntity? = null

    /**
     * Context copied from the LoadBundle event; areaId, itemId and checklistResponseId go into
     * each saved entity, and checklistId and unitId scope the responsibles query.
     */
    var areaId = 0L
    var checklistResponseId = 0L
    var unitId = 0L
    var areaName = ""
    var subareaName = ""
    var itemName = ""
    var itemId = 0L
    var checklistId = 0L
    var useAppGallery = true

    private fun loadResponsibles() {
        viewModelScope.launch {
            _responsibles.value = RequestState.Loading
            // checklistId and unitId are narrowed with toInt, which keeps only the low 32 bits, so
            // a Long above Int.MAX_VALUE would wrap to a different id.
            getOnlyUsersResponsiblesUseCase.execute(
                GetOnlyUsersResponsiblesUseCase.Request(
                    checklistId = this@EditActionViewModel.checklistId.toInt(),
                    unitId = this@EditActionViewModel.unitId.toInt()
                )
            ).map { result ->
                getOnlyUsersResponsiblesConverter.convert(result)
            }.collect {
                _responsibles.value = it
            }
        }
    }

    /**
     * Besides mapping the result, this caches the loaded action in initialData as a side effect of
     * the Success branch.
     */
    private fun convert(getActionByIdResult: GetActionByIdResult): EditActionUiState<ActionEntity?> =
        when (getActionByIdResult) {
            is GetActionByIdResult.Success -> {
                this.initialData = getActionByIdResult.action
                EditActionUiState.Success(
                    data = getActionByIdResult.action
                )
            }
            is GetActionByIdResult.Error -> EditActionUiState.Error(
                message = getActionByIdResult.message
            )
        }

    private fun deleteAction(){
        viewModelScope.launch {
            viewModelScope.launch {
                // Loading is published before the request, then each converted emission from the
                // use case replaces it, so the last emission is the final state.
                _deleteActionFlow.value = RequestState.Loading
                deleteActionUseCase.execute(
                    DeleteActionUseCase.Request(actionId = actionId)
                ).map { result -> deleteActionConverter.convert(result) }.collect {
                    _deleteActionFlow.value = it
                }
            }
        }
    }

    /**
     * Combines the form values with the stored context ids; id = actionId keeps the save tied to
     * the action loaded by LoadBundle, and creationDate is stamped with the current time on every
     * call.
     */
    private fun getActionToSave(
        title: String,
        description: String,
        selectedPriority: Int,
        selectedResponsibleId: Long?,
        selectedStageIndex: Int,
        dueDate: Date
    ): ActionEntity = ActionEntity(
        title = title,
        description = description,
        priority = selectedPriority,
        responsibleId = if (selectedResponsibleId != null && selectedResponsibleId >= 1L) selectedResponsibleId else null,
        stage = selectedStageIndex,
        itemId = itemId,
        areaId = areaId,
        checklistResponseId = checklistResponseId,
        dueDate = dueDate,
        creationDate = Date(),
        0,
        null,
        null,
        id = actionId
    )

    private fun getAttachFilesCount(){
        viewModelScope.launch {
            getActionFilesCountUseCase.execute(
                GetActionFilesCountUseCase.Request(actionId)
            ).map { result ->
                getActionFilesCountConverter.convert(result)
            }.collect {
                // Error, Idle and Loading all map to 0, so the count shows 0 until a Success
                // emission supplies the number.
                when(it){
                    is RequestState.Error -> _actionFilesCount.value = 0
                    RequestState.Idle -> _actionFilesCount.value = 0
                    RequestState.Loading -> _actionFilesCount.value = 0
                    is RequestState.Success -> _actionFilesCount.value = it.data
                }
            }
        }
    }

    private fun loadBundle(loadBundle: EditActionEvent.LoadBundle) {
        // All fields are assigned before loadData runs, so the coroutine it starts and any later
        // event see the complete context.
        actionId = loadBundle.id
        areaName = loadBundle.areaName
        subareaName = loadBundle.subareaName
        itemName = loadBundle.itemName
        useAppGallery = loadBundle.useAppGallery
        checklistId = loadBundle.checklistId
        unitId = loadBundle.unitId
        areaId = loadBundle.areaId
        itemId = loadBundle.itemId
        checklistResponseId = loadBundle.checklistResponseId

        loadData(id = actionId)
    }

    /**
     * Takes the id as a parameter, so a LoadData event can show a different action without
     * changing actionId, which save, delete and the intents keep using.
     */
    private fun loadData(id: Long) {
        viewModelScope.launch {
            this@EditActionViewModel._initialActionFlow.value = EditActionUiState.Loading
            val result: GetActionByIdResult =
                getActionByIdUseCase.invoke(GetActionByIdUseCase.Request(id))
            _initialActionFlow.value = convert(result)
        }
    }

    private fun saveAction(saveData: EditActionEvent.SaveData){
        // The entity is built before the coroutine starts, so it captures the form values and
        // creation time at the moment the event arrives.
        val action = getActionToSave(
            title = saveData.title,
            description = saveData.description,
            selectedPriority = saveData.selectedPriority,
            selectedResponsibleId = saveData.selectedResponsibleId,
            selectedStageIndex = saveData.selectedStageIndex,
            dueDate = saveData.dueDate
        )

        viewModelScope.launch {
            // Loading is set on each save, so a collector can tell a new attempt apart from the
            // previous Success or Error.
            _saveActionFlow.value = RequestState.Loading
            saveActionUseCase.execute(SaveActionUseCase.Request(action))
                .map { result -> saveActionConverter.convert(result) }
                .collect {
                    _saveActionFlow.value = it
                }
        }
    }

    /**
     * Each event starts fresh work and nothing is deduplicated: two quick SaveData events run two
     * save requests, and the last emission to arrive decides the state.
     */
    fun emitEvent(event: EditActionEvent) {
        when (event) {
            is EditActionEvent.LoadData -> loadData(id = event.id)
            is EditActionEvent.LoadBundle -> loadBundle(event)
            EditActionEvent.Delete -> deleteAction()
            EditActionEvent.GetResponsibles -> loadResponsibles()
            EditActionEvent.GetAttachFilesCount -> getAttachFilesCount()
            is EditActionEvent.SaveData -> saveAction(event)
        }
    }

    /**
     * Each intent builder passes actionId and checklistResponseId narrowed to Int, so both depend
     * on LoadBundle having run.
     */
    fun getFileManagerActivityIntent(context: Context): Intent =
        createActionNavigator.getFileManagerActivityIntent(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt()
        )

    /**
     * Same arguments as the plain file-manager intent, but asks the navigator for the attach-files
     * entry point.
     */
    fun getFileManagerActivityIntentToAttachFiles(context: Context): Intent =
        createActionNavigator.getFileManagerActivityIntentToAttachFiles(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt()
        )

    /**
     * Same arguments again, this time for the camera entry point of the file manager.
     */
    fun getFileManagerActivityIntentToCamera(context: Context): Intent =
        createActionNavigator.getFileManagerActivityIntentToCamera(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt()
        )
}
