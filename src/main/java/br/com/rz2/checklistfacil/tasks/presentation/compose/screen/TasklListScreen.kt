/*
 * Shows the tasks attached to one checklist item and sends the user elsewhere through callbacks
 * instead of navigating itself. On entry it sends the view model a request to load the list, then
 * redraws from the view model's state flow: a spinner while loading, an empty list, or the loaded
 * tasks. Deleting a task is handed to the view model, while creating or editing a task goes
 * through the caller's callbacks.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.presentation.compose.component.TaskListContent
import br.com.rz2.checklistfacil.tasks.presentation.model.list.event.TaskListEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.list.state.TaskListState
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel
import app.ui.common.Loading
import appbar.TopAppBarBackAndActions
import app.ui.topbar.TopBarActionIcon

/**
 * With no tasks, checklistId is passed to onNewTask as the checklist response id. With tasks, both
 * ids come from the listed task instead.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun TasklListScreen(
    itemId: Long,
    checklistId: Long,
    onNewTask: (itemId: Long, checklistResponseId: Long) -> Unit,
    onEditTask: (id: Long, itemId: Long, checklistResponseId: Long) -> Unit,
    onBack: () -> Unit,
) {
    // The view model comes from the nearest ViewModel store owner, so its state survives
    // recomposition.
    val viewModel = hiltViewModel<TaskListViewModel>()

    // Delegated with by, so each new state from the view model recomposes this screen and picks a
    // different branch below.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on both ids, so the load runs once on entry and again only if either id changes,
    // cancelling the previous run. Recompositions with the same ids do not reload.
    LaunchedEffect(itemId, checklistId) {
        // ListTask takes checklistId first and itemId second, the reverse of this function's
        // parameter order.
        viewModel.sendEvent(TaskListEvent.ListTask(checklistId, itemId))
    }

    // Loading and any other state render only the top bar. EmptyTask shows the empty list with its
    // add action, so a user who backs out of the form opened for the first task can still create
    // one from here.
    Scaffold(
        topBar = {
            TopAppBarBackAndActions(
                containerColor = MaterialTheme.colorScheme.primary,
                title = stringResource(R.string.create_runrunit_task),
                backIcon = TopBarActionIcon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    onClick = { onBack() },
                ),
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        when (val uiState = state) {
            is TaskListState.Loading -> Loading()

            is TaskListState.EmptyTask -> TaskListContent(
                modifier = Modifier.padding(innerPadding),
                tasks = emptyList(),
                onTaskClick = {},
                onDeleteClick = {},
                onCreateClick = { onNewTask(itemId, checklistId) },
            )

            is TaskListState.ShowList -> {
                val taskList = uiState.taskList

                // Delete only sends SoftDelete and never reloads. The list changes only when the
                // view model emits a new state. If ShowList holds an empty list, the create action
                // does nothing, because firstOrNull returns null.
                TaskListContent(
                    modifier = Modifier.padding(innerPadding),
                    tasks = taskList,
                    onDeleteClick = { taskId ->
                        viewModel.sendEvent(TaskListEvent.SoftDelete(taskId))
                    },
                    onTaskClick = { task ->
                        onEditTask(
                            task.id,
                            task.itemId,
                            task.checklistResponseId,
                        )
                    },
                    onCreateClick = {
                        // New tasks reuse the item and checklist response of the first listed task
                        uiState.taskList.firstOrNull()?.let { task ->
                            onNewTask(task.itemId, task.checklistResponseId)
                        }
                    },
                )
            }

            else -> {}
        }
    }
}
