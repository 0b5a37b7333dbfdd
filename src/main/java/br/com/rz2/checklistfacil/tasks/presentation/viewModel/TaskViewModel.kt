/*
 * Drives a task form screen. Each incoming event is routed by one when block and either rewrites
 * the TaskUiModel inside the ShowForm state or launches a coroutine. That coroutine calls the
 * event handler or the task list use case, then emits a one-shot action such as exit, a dialog, a
 * snackbar or navigation. Most reads and writes cast state.value to ShowForm, so while the state
 * is anything else those steps silently do nothing.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel

import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.common.viewmodels.MVIViewModel
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase
import br.com.rz2.checklistfacil.tasks.presentation.model.form.action.TaskFormAction
import br.com.rz2.checklistfacil.tasks.presentation.model.form.event.TaskFormEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.form.state.TaskFormState
import br.com.rz2.checklistfacil.tasks.presentation.model.form.state.TaskFormViewState
import br.com.rz2.checklistfacil.tasks.presentation.model.toUiModel
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import location3.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.responsible.ResponsibleUiModel

class TaskViewModel(
    private val eventHandler: TaskFormEventHandler,
    private val taskListUseCase: TaskListUseCase
) : MVIViewModel<TaskFormViewState, TaskFormAction, TaskFormEvent>(
    TaskFormViewState.ShowForm(TaskFormState())
) {

    /**
     * Holds the last successfully fetched responsible list. When a later fetch fails, this earlier
     * value, or the empty default, replaces the loading copy in state.
     */
    private var cachedResponsibleUsers = ResponsibleUiModel()

    override suspend fun onEvent(event: TaskFormEvent) {
        handleFormEvent(event)
    }

    private fun handleBack() {
        val task = (state.value as? TaskFormViewState.ShowForm)?.formState?.task

        // Exits directly only when a task exists that asks for no confirmation. A missing task, or
        // a state other than ShowForm, shows the exit dialog instead.
        if (task != null && !task.showDialogOnExit) {
            sendAction(TaskFormAction.ExitScreen)
        } else {
            sendAction(TaskFormAction.ShowExitDialog)
        }
    }

    private fun handleDelete() {
        viewModelScope.launch {
            // With no task in state the coroutine ends here, so nothing is deleted and the screen
            // stays open.
            val task = (state.value as? TaskFormViewState.ShowForm)?.formState?.task ?: return@launch
            eventHandler.hardDeleteTask(task)
            // Sent in the same coroutine after hardDeleteTask returns, so the screen leaves only
            // once the delete call has finished.
            sendAction(TaskFormAction.ExitScreen)
        }
    }

    private fun handleFormEvent(event: TaskFormEvent) {
        when (event) {
            is TaskFormEvent.OnTitleChanged -> updateTask { it.copy(title = event.title) }
            is TaskFormEvent.OnDescriptionChanged -> updateTask { it.copy(description = event.description) }
            is TaskFormEvent.OnDateChanged -> updateTask { it.copy(dueDate = event.calendar) }
            is TaskFormEvent.OnResponsibleClicked -> loadResponsibleUsers()
            is TaskFormEvent.OnResponsibleChanged -> updateTask { it.copy(responsibleName = event.name, responsibleId = event.id) }
            is TaskFormEvent.OnEditTask -> loadTaskForEdit(event.taskId, event.checklistResponseId, event.itemId)
            // loadNewTaskForm resets again on its own and then marks the blank task with
            // showDialogOnExit, so pressing back on a new task asks for confirmation.
            TaskFormEvent.NewTask -> {
                resetFormState()
                loadNewTaskForm()
            }

            is TaskFormEvent.OnSaveClicked -> handleSaveClick(event.itemId, event.checklistResponseId)
            // All three attachment options share one path and differ only in which action wraps
            // the id returned after the optional save.
            TaskFormEvent.OnAttachmentClicked -> saveIfNeededAndNavigate { TaskFormAction.NavigateToFileList(it) }
            TaskFormEvent.OnCameraOptionClicked -> saveIfNeededAndNavigate { TaskFormAction.NavigateToCamera(it) }
            TaskFormEvent.OnFileOptionClicked -> saveIfNeededAndNavigate { TaskFormAction.NavigateToFiles(it) }
            TaskFormEvent.OnDeleteConfirmClicked -> handleDelete()
            TaskFormEvent.OnBackClicked -> handleBack()
            TaskFormEvent.UpdateAttachmentCount -> updateAttachmentCount()
            TaskFormEvent.OnDeleteClicked -> sendAction(TaskFormAction.ShowDeleteDialog)
        }
    }

    private fun handleSaveClick(itemId: Long, checklistResponseId: Long) {
        viewModelScope.launch {
            val task = (state.value as? TaskFormViewState.ShowForm)?.formState?.task ?: return@launch

            // A failed check turns on validateFields so the form can flag the empty fields;
            // nothing is saved.
            if (!isRequiredFieldsSettled(task)) {
                updateFormState { it.copy(validateFields = true) }
                return@launch
            }

            // The ids come from the event and override whatever the task held.
            val updatedTask = task.copy(itemId = itemId, checklistResponseId = checklistResponseId)
            val result = eventHandler.saveOrUpdateTask(updatedTask)

            // Success closes the screen; failure shows a snackbar and keeps the form open for
            // another try.
            sendAction(if (result.isSuccess) TaskFormAction.CloseAfterSave else TaskFormAction.ShowSnackbar)
        }
    }

    /**
     * Title and description must be non-empty, and responsibleId may be null but not 0. For
     * example, responsibleId 0L fails, while null or 5L pass.
     */
    private fun isRequiredFieldsSettled(task: TaskUiModel) =
        (task.responsibleId == null || task.responsibleId != 0L) &&
            task.description.isNotEmpty() &&
            task.title.isNotEmpty()

    private fun loadResponsibleUsers() {
        viewModelScope.launch {
            updateFormState {
                it.copy(responsibleUsers = it.responsibleUsers.copy(usersListLoading = true))
            }

            val task = (state.value as? TaskFormViewState.ShowForm)?.formState?.task

            eventHandler.getResponsibleUsersUiModel().getOrNull().let { result ->
                if (result != null) {
                    cachedResponsibleUsers = result
                    // Copies the task's current responsible into the fetched list so it shows as
                    // selected; the cached object is changed in place.
                    cachedResponsibleUsers.selectedId = task?.responsibleId
                    cachedResponsibleUsers.usersListLoading = false
                    // Records connectivity at load time, not when the list is later shown.
                    cachedResponsibleUsers.offline = !ConnectivityChecker.isConnected()
                }
            }

            updateFormState {
                it.copy(responsibleUsers = cachedResponsibleUsers)
            }
        }
    }

    private fun resetFormState() {
        // Unlike the update helpers, this replaces any state, even one that is not ShowForm, with
        // a blank form.
        setState { TaskFormViewState.ShowForm(formState = TaskFormState(task = TaskUiModel())) }
    }

    private fun saveIfNeededAndNavigate(action: (Long) -> TaskFormAction) {
        viewModelScope.launch {
            val task = (state.value as? TaskFormViewState.ShowForm)?.formState?.task ?: return@launch
            // Stores the task returned by the handler, so later saves use its values, then builds
            // the navigation action from the returned id.
            val (updatedTask, id) = eventHandler.saveIfNeededAndGetId(task)

            updateTask { updatedTask }
            sendAction(action(id))
        }
    }

    private fun updateFormState(update: (TaskFormState) -> TaskFormState) {
        (state.value as? TaskFormViewState.ShowForm)?.let { current ->
            setState {
                current.copy(formState = update(current.formState))
            }
        }
    }

    /**
     * Same guard as updateFormState, but the lambda sees only the task and every other form field
     * is kept.
     */
    private fun updateTask(update: (TaskUiModel) -> TaskUiModel) {
        (state.value as? TaskFormViewState.ShowForm)?.let { current ->
            val updatedTask = update(current.formState.task)
            setState {
                current.copy(formState = current.formState.copy(task = updatedTask))
            }
        }
    }

    /**
     * The reset happens at once, but the flagged task is set inside a launched coroutine, so it
     * lands after this call returns.
     */
    fun loadNewTaskForm() {
        resetFormState()
        viewModelScope.launch {
            updateFormState {
                it.copy(task = TaskUiModel(showDialogOnExit = true))
            }
        }
    }

    fun loadTaskForEdit(
        taskId: Long,
        checklistResponseId: Long,
        itemId: Long,
    ) {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope. Each emission searches again by taskId
            // and replaces the whole form state, so unsaved edits are overwritten on each match.
            taskListUseCase
                .listTasks(TaskListUseCase.Params(checklistResponseId = checklistResponseId, itemId = itemId))
                .collect { list ->
                    val task = list.find { it.task.id == taskId }

                    // An emission without the task leaves the current state untouched.
                    task?.let {
                        setState {
                            TaskFormViewState.ShowForm(
                                formState = TaskFormState(task = task.toUiModel())
                            )
                        }
                    }
                }
        }
    }

    fun updateAttachmentCount() {
        // Runs on the IO dispatcher. The count is looked up by the id of the task in state and
        // written back through updateTask.
        viewModelScope.launch(Dispatchers.IO) {
            val task = (state.value as? TaskFormViewState.ShowForm)
                ?.formState
                ?.task
                ?: return@launch

            val count = eventHandler.getAttachmentCount(task.id)

            updateTask { it.copy(totalAttachments = count) }
        }
    }
}
