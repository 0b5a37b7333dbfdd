/*
 * Backs a screen that creates, edits and deletes an action and attaches files to it. The screen
 * sets the public id fields, then calls the operations. Each operation launches a coroutine in
 * viewModelScope, runs a use case flow, maps each emission through its converter and stores the
 * result in a StateFlow the UI can collect. The id fields and actionUuid are read at call time, so
 * they must be set before getResponsibles, either saveAction, deleteAction, getAttachFilesCount or
 * the intent builders. A network observer started at construction keeps the loaded responsibles
 * list in step with connectivity.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import converter.UserSystemColorConverter
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.common.viewmodels.BaseViewModel
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.features.actions.domain.repository.CreateActionNavigator
import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionFilesCountUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetOnlyUsersResponsiblesUseCase
import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase
import br.com.rz2.checklistfacil.features.actions.presentation.converters.DeleteActionConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetActionFilesCountConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.GetOnlyUsersResponsiblesConverter
import br.com.rz2.checklistfacil.features.actions.presentation.converters.SaveActionConverter
import br.com.rz2.checklistfacil.kotlin.utils.network.NetworkManager
import actions.ActionEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

class CreateActionViewModel(
    private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
    private val getUserSystemColorConverter: UserSystemColorConverter,
    private val getOnlyUsersResponsiblesUseCase: GetOnlyUsersResponsiblesUseCase,
    private val getOnlyUsersResponsiblesConverter: GetOnlyUsersResponsiblesConverter,
    private val saveActionUseCase: SaveActionUseCase,
    private val saveActionConverter: SaveActionConverter,
    private val createActionNavigator: CreateActionNavigator,
    private val getActionFilesCountUseCase: GetActionFilesCountUseCase,
    private val getActionFilesCountConverter: GetActionFilesCountConverter,
    private val deleteActionUseCase: DeleteActionUseCase,
    private val deleteActionConverter: DeleteActionConverter,
    private val networkManager: NetworkManager,
) : BaseViewModel(getUserSystemColorUseCase, getUserSystemColorConverter) {
    /**
     * Copied into every saved entity and passed to the delete, file-count and intent calls;
     * deleteAction does nothing remotely while it is below 1, as with the default 0.
     */
    var actionId: Long = 0

    var checklistId: Int = 0
    var areaId: Long = 0
    var unitId: Int = 0
    var itemId: Long = 0
    var checklistResponseId: Long = 0
    /**
     * Blank until the first save; ensureActionUuid then fills it and later saves reuse it.
     */
    var actionUuid: String = ""
    var useAppGallery: Boolean = true

    /**
     * Set to true by the form saveAction and deleteAction, and to false by the blank saveAction.
     */
    var shouldCloseScreen = false
    var shouldNavigateToAttachFiles = false

    var shouldNavigateToFileManager = false

    var shouldNavigateToCamera = false

    /**
     * Holds UiResult.Empty until the first save, then Loading, then each converted save result.
     */
    private val _saveActionFlow = MutableStateFlow<UiResult<Long>>(UiResult.Empty)
    val saveActionFlow: StateFlow<UiResult<Long>> = _saveActionFlow

    private val _deleteActionFlow = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    val deleteActionFlow: StateFlow<UiResult<Boolean>> = _deleteActionFlow

    private val _responsibles = MutableStateFlow<UiResult<ResponsibleUiList>>(UiResult.Empty)
    val responsibles: StateFlow<UiResult<ResponsibleUiList>> = _responsibles

    private val _actionFilesCount = MutableStateFlow<UiResult<Int>>(UiResult.Empty)
    val actionFilesCount: StateFlow<UiResult<Int>> = _actionFilesCount

    var actionPlanFrom: ActionPlanFrom = ActionPlanFrom.FROM_ITEM

    /**
     * Observation starts before any list is loaded, but it only acts once _responsibles holds a
     * Success.
     */
    init {
        observeNetworkChanges()
    }

    /**
     * Uses checklistId and unitId as they are at call time; each call launches a new collector,
     * and every emission replaces the stored value.
     */
    fun getResponsibles() {
        viewModelScope.launch {
            _responsibles.value = UiResult.Loading
            getOnlyUsersResponsiblesUseCase.execute(
                request = GetOnlyUsersResponsiblesUseCase.Request(
                    checklistId = checklistId,
                    unitId = unitId,
                ),
            ).map(getOnlyUsersResponsiblesConverter::convert)
                .collect {
                    _responsibles.value = it
                }
        }
    }

    /**
     * Saves the form values; the stage index is stored as the entity's step.
     */
    fun saveAction(
        title: String,
        description: String,
        dueDate: Date?,
        selectedPriority: Int,
        selectedResponsibleId: Long,
        selectedStageIndex: Int,
    ) {
        val action = getActionToSave(
            title = title,
            description = description,
            priority = selectedPriority,
            responsibleId = selectedResponsibleId,
            step = selectedStageIndex,
            dueDate = dueDate,
        )
        viewModelScope.launch {
            _saveActionFlow.value = UiResult.Loading
            // Set inside the coroutine, after the Loading state is published.
            shouldCloseScreen = true
            saveActionUseCase.execute(SaveActionUseCase.Request(action))
                .map(saveActionConverter::convert)
                .collect {
                    _saveActionFlow.value = it
                }
        }
    }

    /**
     * Saves a blank action: empty title and description, priority 0, no responsible, step 0 and no
     * due date, without marking the screen to close. A later form save reuses the same uuid, so
     * both saves carry one uuid.
     */
    fun saveAction() {
        shouldCloseScreen = false
        val action = getActionToSave(
            title = "",
            description = "",
            priority = 0,
            responsibleId = null,
            step = 0,
            dueDate = null,
        )
        viewModelScope.launch {
            _saveActionFlow.value = UiResult.Loading
            saveActionUseCase.execute(SaveActionUseCase.Request(action))
                .map(saveActionConverter::convert)
                .collect {
                    _saveActionFlow.value = it
                }
        }
    }

    /**
     * Creates the uuid lazily, so the first save fixes it; for example, "" becomes a fresh random
     * UUID, while any non-blank value is returned unchanged.
     */
    private fun ensureActionUuid(): String {
        if (actionUuid.isBlank()) {
            actionUuid = UUID.randomUUID().toString()
        }
        return actionUuid
    }

    // Responsible ids below 1 are sent as no responsible.
    private fun getActionToSave(
        title: String,
        description: String,
        priority: Int,
        responsibleId: Long?,
        step: Int,
        dueDate: Date?,
    ): ActionEntity = ActionEntity(
        title = title,
        description = description,
        priority = priority,
        responsibleId = responsibleId?.takeIf { id -> id >= 1 },
        step = step,
        itemId = itemId,
        areaId = areaId,
        checklistResponseId = checklistResponseId,
        dueDate = dueDate,
        createdDate = Date(),
        syncStatus = 0,
        syncedDate = null,
        deletedDate = null,
        uuid = ensureActionUuid(),
        id = actionId,
    )

    /**
     * Reacts only when the list is already loaded. If the network comes back (true) while the
     * stored list has hasInternet false, the list is fetched again, which passes through Loading.
     * Any other emission, such as false, or true when hasInternet is already true, just copies the
     * list with hasInternet set to the new status. Loading, Empty and other non-Success states are
     * left untouched.
     */
    private fun observeNetworkChanges() {
        viewModelScope.launch {
            networkManager.observeNetworkStatus().collect {
                val currentState = _responsibles.value
                if (currentState is UiResult.Success) {
                    val items = currentState.data
                    if (it && !items.hasInternet) {
                        getResponsibles()
                    } else {
                        _responsibles.value = UiResult.Success(items.copy(hasInternet = it))
                    }
                }
            }
        }
    }

    /**
     * The close and navigation flags are reset even when the early return below skips the delete.
     */
    fun deleteAction() {
        shouldCloseScreen = true
        shouldNavigateToAttachFiles = false
        shouldNavigateToFileManager = false
        shouldNavigateToCamera = false
        // With no saved id (below 1), deleteActionFlow keeps its current value and no delete runs.
        if (actionId < 1) return
        viewModelScope.launch {
            viewModelScope.launch {
                _deleteActionFlow.value = UiResult.Loading
                deleteActionUseCase.execute(DeleteActionUseCase.Request(actionId))
                    .map(deleteActionConverter::convert)
                    .collect {
                        _deleteActionFlow.value = it
                    }
            }
        }
    }

    /**
     * Unlike the other loaders, this sets no Loading state; the previous count stays until the
     * first emission.
     */
    fun getAttachFilesCount() {
        viewModelScope.launch {
            getActionFilesCountUseCase.execute(GetActionFilesCountUseCase.Request(actionId))
                .map(getActionFilesCountConverter::convert)
                .collect {
                    _actionFilesCount.value = it
                }
        }
    }

    /**
     * The navigator takes the checklist response id as an Int, so the Long field is converted with
     * toInt.
     */
    fun getFileManagerActivityIntent(context: Context): Intent {
        return createActionNavigator.getFileManagerActivityIntent(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt(),
        )
    }

    /**
     * Same arguments as getFileManagerActivityIntent; the navigator builds the intent for
     * attaching files.
     */
    fun getFileManagerActivityIntentToAttachFiles(context: Context): Intent {
        return createActionNavigator.getFileManagerActivityIntentToAttachFiles(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt(),
        )
    }

    /**
     * Same arguments as the other intent builders; the navigator builds the camera intent.
     */
    fun getFileManagerActivityIntentToCamera(context: Context): Intent {
        return createActionNavigator.getFileManagerActivityIntentToCamera(
            context = context,
            actionId = actionId,
            checklistResponseId = checklistResponseId.toInt(),
        )
    }
}
