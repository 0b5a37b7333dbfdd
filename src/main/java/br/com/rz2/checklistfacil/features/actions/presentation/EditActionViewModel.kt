/*
 * Loads one existing action, lets the user edit, save or delete it, and exposes each result as its
 * own StateFlow for the screen to collect. The UI drives everything through emitEvent. LoadBundle
 * should come first, because it stores the action id and the checklist, unit, area, item and
 * response ids that the later events and intent builders read. A network observer started at
 * construction reloads or re-flags the responsibles list when connectivity changes. Saving builds
 * an entity from the event fields plus the stored ids and the uuid of the action last loaded.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import android.content.Context
import android.content.Intent
import actions.ActionEntity
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionByIdUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionFilesCountUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionFilesCountConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetOnlyUsersResponsiblesConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.SaveActionConverter
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase
import converter.UserSystemColorConverter
import java.util.Date

/**
 * EditActionViewModel is responsible for managing the state and logic of editing an action.
 */
class EditActionViewModel(
    private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
    private val getUserSystemColorConverter: UserSystemColorConverter,
    private val getActionByIdUseCase: GetActionByIdUseCase,
    private val deleteActionUseCase: DeleteActionUseCase,
    private val deleteActionConverter: DeleteActionConverter,
    private val createActionNavigator: CreateActionNavigator,
    private val getOnlyUsersResponsiblesUseCase: GetOnlyUsersResponsiblesUseCase,
    private val getOnlyUsersResponsiblesConverter: GetOnlyUsersResponsiblesConverter,
    private val getActionFilesCountUseCase: GetActionFilesCountUseCase,
    private val getActionFilesCountConverter: GetActionFilesCountConverter,
    private val saveActionUseCase: SaveActionUseCase,
    private val saveActionConverter: SaveActionConverter,
    private val networkManager: NetworkManager,
) : BaseViewModel(
    getUserSystemColorUseCase = getUserSystemColorUseCase,
    getUserSystemColorConverter = getUserSystemColorConverter
) {

    /**
     * Starts as Loading and is reset to Loading at the start of every loadData call, then replaced
     * by the converted lookup result.
     */
    private val _initialActionFlow =
        MutableStateFlow<EditActionUiState<ActionEntity>>(EditActionUiState.Loading)
    val initialActionFlow: StateFlow<EditActionUiState<ActionEntity>> =
        _initialActionFlow

    // Flow to hold the count of files attached to the action
    private val _actionFilesCount = MutableStateFlow(0)
    /**
     * Holds the attached-file count; it falls back to 0 whenever the converted result is not a
     * success.
     */
    val actionFilesCount: StateFlow<Int> = _actionFilesCount

    // Flow to hold the list of responsibles for the action
    private val _responsibles = MutableStateFlow<UiResult<ResponsibleUiList>>(UiResult.Empty)
    /**
     * Starts Empty, so the network observer ignores connectivity changes until the first
     * successful responsibles load.
     */
    val responsibles: StateFlow<UiResult<ResponsibleUiList>> = _responsibles

    // Flow to hold the result of the delete action
    private val _deleteActionFlow =
        MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val deleteActionFlow: StateFlow<UiResult<Boolean>> =
        _deleteActionFlow

    // Flow to hold the result of the save action
    private val _saveActionFlow =
        MutableStateFlow<UiResult<Long>>(UiResult.Empty)
    val saveActionFlow: StateFlow<UiResult<Long>> =
        _saveActionFlow

    // Variables to hold the initial data and other IDs
    private var initialData: ActionEntity? = null
    /**
     * Only loadBundle sets this; a LoadData event loads another id but leaves it unchanged, so
     * delete, save, file count and intents keep using the bundle id.
     */
    private var actionId: Long = 0L
    /**
     * Public ids and names written by loadBundle and read by save, the responsibles request and
     * the intent builders; they keep their defaults of 0, empty and true until a bundle arrives.
     */
    var areaId: Long = 0L
    var itemId: Long = 0L
    var unitId: Long = 0L
    var checklistResponseId: Long = 0L
    var checklistId: Long = 0L
    var areaName: String = ""
    var subareaName: String = ""
    var itemName: String = ""
    var useAppGallery: Boolean = true

    /*------------------------------------------------------------------------*/
    /**                            [ Init ]                                **/
    /*------------------------------------------------------------------------*/

    init {
        // Runs in viewModelScope, so collection lasts until the ViewModel is cleared.
        observeNetworkChanges()
    }

    /*------------------------------------------------------------------------*/
    /**                  [ Logics and Helper functions ]                     **/
    /*------------------------------------------------------------------------*/

    private fun convert(result: Result<ActionEntity?>): EditActionUiState<ActionEntity> {
        // A success carrying null becomes an Error with "Action not found", so the screen never
        // receives a Success without an entity.
        return when (result) {
            is Result.Success -> {
                // Stored before the null check, so a missing action also clears initialData and a
                // later save then sends a null uuid.
                initialData = result.value
                result.value?.let { EditActionUiState.Success(it) }
                    ?: EditActionUiState.Error(IllegalStateException("Action not found"))
            }

            is Result.Failure -> {
                EditActionUiState.Error(result.exception)
            }
        }
    }

    private fun deleteAction() {
        viewModelScope.launch {
            viewModelScope.launch {
                // Loading is published before the request, and every emission of the returned flow
                // replaces it with the converted result.
                _deleteActionFlow.value = UiResult.Loading
                val response =
                    deleteActionUseCase.execute(DeleteActionUseCase.Request(actionId))
                response.collect {
                    _deleteActionFlow.value =
                        deleteActionConverter.convert(it)
                }
            }
        }
    }

    /**
     * Builds the entity from the form values and the ids stored by loadBundle; it does not read
     * the current form state from anywhere else.
     */
    private fun getActionToSave(
        title: String,
        description: String,
        priority: Int,
        responsibleId: Long?,
        step: Int,
        dueDate: Date?
    ): ActionEntity {
        // createdDate is always the current time at save, and the entity carries actionId and the
        // loaded action's uuid, so it identifies the action that was loaded. The three positional
        // arguments are always 0, null and null.
        return ActionEntity(
            title = title,
            description = description,
            priority = priority,
            responsibleId = responsibleId.takeIf { it != null && it >= 1L },
            step = step,
            itemId = itemId,
            areaId = areaId,
            checklistResponseId = checklistResponseId,
            dueDate = dueDate,
            createdDate = Date(),
            0,
            null,
            null,
            uuid = initialData?.uuid,
            id = actionId
        )
    }

    /**
     * Uses actionId, so it reports the bundle action's files and needs LoadBundle to have run
     * first.
     */
    private fun getAttachFilesCount() {
        viewModelScope.launch {
            getActionFilesCountUseCase.execute(GetActionFilesCountUseCase.Request(actionId)).collect {
                // Error, Loading and Empty all reset the count to 0; only Success writes the real
                // number.
                when (val response = getActionFilesCountConverter.convert(it)) {
                    is UiResult.Error -> _actionFilesCount.value = 0
                    UiResult.Loading -> _actionFilesCount.value = 0
                    UiResult.Empty -> _actionFilesCount.value = 0
                    is UiResult.Success -> _actionFilesCount.value = response.data
                }
            }
        }
    }

    /**
     * Copies every bundle field before loadData, so later events that read these ids see the
     * values from this bundle.
     */
    private fun loadBundle(bundle: EditActionEvent.LoadBundle) {
        actionId = bundle.id
        areaName = bundle.areaName
        subareaName = bundle.subareaName
        itemName = bundle.itemName
        useAppGallery = bundle.useAppGallery
        checklistId = bundle.checklistId
        unitId = bundle.unitId
        areaId = bundle.areaId
        itemId = bundle.itemId
        checklistResponseId = bundle.checklistResponseId
        // Fetches the action with the id just stored, which keeps initialAction and actionId
        // pointing at the same action.
        loadData(actionId)
    }

    private fun loadData(id: Long) {
        viewModelScope.launch {
            _initialActionFlow.value = EditActionUiState.Loading

            // A single suspended call returns one result, not a flow, so the state moves from
            // Loading to one final value.
            val result = getActionByIdUseCase(GetActionByIdUseCase.Request(id))

            // Convert the result to UI state
            _initialActionFlow.value = convert(result)
        }
    }

    private fun loadResponsibles() {
        viewModelScope.launch {
            _responsibles.value = UiResult.Loading

            // Long ids are narrowed with toInt, so values outside the Int range wrap around
            // instead of failing.
            val request = GetOnlyUsersResponsiblesUseCase.Request(checklistId.toInt(), unitId.toInt())
            val response = getOnlyUsersResponsiblesUseCase.execute(request)
            response.collect {
                // Every emission replaces the state; the network observer later reads and patches
                // this value.
                _responsibles.value = getOnlyUsersResponsiblesConverter.convert(it)
            }
        }
    }

    private fun observeNetworkChanges() {
        viewModelScope.launch {
            // Each connectivity value is checked against the current responsibles state, not
            // against a remembered previous status.
            networkManager.observeNetworkStatus().collect { isConnected ->
                val currentState = _responsibles.value
                // Loading, Empty and Error states are left alone; only an already loaded list
                // reacts to network changes.
                if (currentState is UiResult.Success) {
                    val data = currentState.data
                    // Going online while the list is flagged offline triggers a full reload. For
                    // example, if hasInternet is false and the status becomes true,
                    // loadResponsibles runs. Otherwise only the hasInternet flag is rewritten,
                    // such as setting it to false when the connection drops.
                    if (isConnected && !data.hasInternet) {
                        loadResponsibles()
                    } else {
                        _responsibles.value =
                            UiResult.Success(data.copy(hasInternet = isConnected))
                    }
                }
            }
        }
    }

    /**
     * Builds the entity synchronously before launching, so it captures the ids and initialData
     * held at the moment the event arrives.
     */
    private fun saveAction(event: EditActionEvent.SaveData) {
        val action = getActionToSave(
            title = event.title,
            description = event.description,
            priority = event.selectedPriority,
            responsibleId = event.selectedResponsibleId,
            step = event.selectedStageIndex,
            dueDate = event.dueDate
        )
        viewModelScope.launch {
            _saveActionFlow.value = UiResult.Loading
            // Each emission of the save flow is converted into the Long-typed result that the
            // screen observes.
            val response = saveActionUseCase.execute(SaveActionUseCase.Request(action))
            response.collect {
                _saveActionFlow.value = saveActionConverter.convert(it)
            }
        }
    }

    /*------------------------------------------------------------------------*/
    /**                              [ Events ]                                **/
    /*------------------------------------------------------------------------*/

    fun emitEvent(event: EditActionEvent) {
        // The when is exhaustive over the event types, so a new event type will not compile until
        // it gets a branch here.
        when (event) {
            is EditActionEvent.LoadData -> loadData(event.id)
            is EditActionEvent.LoadBundle -> loadBundle(event)
            EditActionEvent.Delete -> deleteAction()
            EditActionEvent.GetResponsibles -> loadResponsibles()
            EditActionEvent.GetAttachFilesCount -> getAttachFilesCount()
            is EditActionEvent.SaveData -> saveAction(event)
        }
    }

    /*------------------------------------------------------------------------*/
    /**                        [ Intent Generators ]                       **/
    /*------------------------------------------------------------------------*/

    /**
     * Creates an intent to navigate to the file manager for the action's files.
     */
    fun getFileManagerActivityIntent(context: Context): Intent = createActionNavigator.getFileManagerActivityIntent(
        context,
        actionId,
        checklistResponseId.toInt()
    )

    /**
     * Creates an intent to navigate to the file manager for attaching files to the action.
     */
    fun getFileManagerActivityIntentToAttachFiles(context: Context): Intent = createActionNavigator.getFileManagerActivityIntentToAttachFiles(
        context,
        actionId,
        checklistResponseId.toInt()
    )

    /**
     * Creates an intent to navigate to the file manager for taking photos for the action.
     */
    fun getFileManagerActivityIntentToCamera(context: Context): Intent = createActionNavigator.getFileManagerActivityIntentToCamera(
        context,
        actionId,
        checklistResponseId.toInt()
    )
}
