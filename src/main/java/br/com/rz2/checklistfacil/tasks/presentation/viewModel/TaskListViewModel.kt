/*
 * Turns task-list screen events into either state or one-off actions, starting in Loading. A
 * ListTask event stores its ids and collects the use case's task stream. Each emission is mapped
 * to UI models and becomes EmptyTask or ShowList. Edit, Back and CreateNew are passed on as
 * actions without touching state, and SoftDelete launches a separate deletion collection.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel

import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.common.viewmodels.MVIViewModel
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase
import br.com.rz2.checklistfacil.tasks.presentation.model.list.action.TaskListAction
import br.com.rz2.checklistfacil.tasks.presentation.model.list.event.TaskListEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.list.state.TaskListState
import br.com.rz2.checklistfacil.tasks.presentation.model.toUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TaskListViewModel(
    private val taskListUseCase: TaskListUseCase,
) : MVIViewModel<TaskListState, TaskListAction, TaskListEvent>(TaskListState.Loading) {

    /**
     * Both ids are set from the most recent ListTask event and stay null until the first one
     * arrives.
     */
    private var currentChecklistResponseId: Long? = null
    private var currentItemId: Long? = null
    /**
     * Handle to the running list collection; it is replaced on every ListTask.
     */
    private var loadJob: Job? = null

    override suspend fun onEvent(event: TaskListEvent) {
        when (event) {
            is TaskListEvent.ListTask -> loadTasks(
                checklistResponseId = event.checklistResponseId,
                itemId = event.itemId
            )
            is TaskListEvent.EditTask -> {
                // The task is forwarded unchanged as an action, so the current list state stays as
                // it is.
                sendAction(TaskListAction.EditTask(event.task))
            }
            is TaskListEvent.SoftDelete -> softDeleteTask(event.taskId)
            TaskListEvent.Back -> sendAction(TaskListAction.Back)
            TaskListEvent.CreateNew -> sendAction(TaskListAction.CreateNew)
        }
    }

    private fun loadTasks(checklistResponseId: Long, itemId: Long) {
        currentItemId = itemId
        currentChecklistResponseId = checklistResponseId

        // Each ListTask event cancels the earlier collection before starting a new one in
        // viewModelScope, so only the latest request updates the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            taskListUseCase
                .listTasks(
                    TaskListUseCase.Params(
                        checklistResponseId = checklistResponseId,
                        itemId = itemId
                    )
                )
                .map { tasks -> tasks.map { it.toUiModel() } }
                .collect { uiList ->
                    setState {
                        // An empty emission gives EmptyTask, and an emission of three tasks gives
                        // ShowList with three UI models.
                        if (uiList.isEmpty()) TaskListState.EmptyTask
                        else TaskListState.ShowList(uiList)
                    }
                }
        }
    }

    /**
     * This launch is not tracked, so a new ListTask does not cancel it, and collect() discards
     * every emitted value.
     */
    fun softDeleteTask(taskId: Long) {
        viewModelScope.launch {
            taskListUseCase.softDeleteTask(taskId).collect()
        }
    }
}
