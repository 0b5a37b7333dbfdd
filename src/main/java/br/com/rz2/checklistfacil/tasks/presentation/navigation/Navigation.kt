/*
 * Builds a two-destination Compose navigation graph: a task list and a task form, each with its
 * own Hilt view model. The list destination requests tasks for the given checklist response and
 * item. Its state then either opens the form automatically or closes the host activity. The form
 * destination reads optional task, item and checklist response ids from query arguments and loads
 * either a blank form or an existing task for editing. The area, sub-area and item names and the
 * file manager navigator are passed in once and shared by the form destination.
 */
package br.com.rz2.checklistfacil.tasks.presentation.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import br.com.rz2.checklistfacil.tasks.presentation.compose.screen.TaskFormScreen
import br.com.rz2.checklistfacil.tasks.presentation.compose.screen.TasklListScreen
import br.com.rz2.checklistfacil.tasks.presentation.model.list.event.TaskListEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.list.state.TaskListState
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.DetailsUiModel
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskListViewModel
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel
import filemanager.FileManagerNavigator

@Composable
fun TaskNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    initialItemId: Long,
    initialChecklistId: Long,
    areaName: String,
    subAreaName: String,
    itemName: String,
    fileManagerNavigator: FileManagerNavigator
) {
    NavHost(
        navController = navController,
        startDestination = "task_list",
        modifier = modifier
    ) {
        composable(route = "task_list") {
            val context = LocalContext.current
            // The safe cast yields null when the context is not an Activity, and then every later
            // finish call does nothing.
            val activity = context as? Activity

            val viewModel: TaskListViewModel = hiltViewModel()
            val initState = viewModel.state.collectAsState().value

            // GUARDS
            val redirected = rememberSaveable { mutableStateOf(false) }
            // Both guards are kept by rememberSaveable so a configuration change does not reset
            // them and repeat the automatic redirect.
            val hasLoadedOnce = rememberSaveable { mutableStateOf(false) }

            // The Unit key makes the load request run once when this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.sendEvent(
                    TaskListEvent.ListTask(
                        checklistResponseId = initialChecklistId,
                        itemId = initialItemId
                    )
                )
            }

            // An empty result is read in two ways. If no list was ever shown and no redirect
            // happened yet, the user goes straight to a new-task form once. If a list was shown
            // before, emptiness closes the activity. For example, opening with no tasks redirects
            // and sets redirected to true. If the user returns and it is still empty, neither
            // branch runs and the list stays.
            LaunchedEffect(initState) {
                when (initState) {

                    is TaskListState.ShowList -> {
                        hasLoadedOnce.value = true
                    }

                    is TaskListState.EmptyTask -> {
                        if (!hasLoadedOnce.value && !redirected.value) {
                            redirected.value = true
                            navController.navigate(
                                Destinations.taskFormRoute(null, initialItemId, initialChecklistId)
                            )
                        } else if (hasLoadedOnce.value) {
                            activity?.finish()
                        }
                    }

                    else -> Unit
                }
            }

            // onNewTask passes a null task id, so the form treats it as creation. onEditTask
            // passes the clicked task id.
            TasklListScreen(
                initialItemId,
                checklistId = initialChecklistId,
            onNewTask = { itemIdClick, checklistIdClick ->
                navController.navigate(
                    Destinations.taskFormRoute(null, itemIdClick, checklistIdClick)
                )
            },
            onEditTask = { taskId, itemIdClick, checklistIdClick ->
                navController.navigate(
                    Destinations.taskFormRoute(taskId, itemIdClick, checklistIdClick)
                )
            },
                onBack = {
                    activity?.finish()
                }
            )

        }

        // All three ids are optional query arguments, so the route still matches when some are
        // left out.
        composable(
            route = "task_form?taskId={taskId}&itemId={itemId}&checklistResponseId={checklistResponseId}",
            arguments = listOf(
                navArgument("taskId") {
                    type = NavType.LongType
                    // -1 marks "no task" and is turned into null below, which selects the new-task
                    // path.
                    defaultValue = -1L
                },
                navArgument("itemId") {
                    type = NavType.LongType
                    defaultValue = 0L
                },
                navArgument("checklistResponseId") {
                    type = NavType.LongType
                    defaultValue = 0L
                }
            )
        ) { backStackEntry ->
            val taskIdArg = backStackEntry.arguments
                ?.getLong("taskId")
                ?.takeIf { it != -1L }

            // A missing arguments bundle falls back to 0, the same as the declared defaults.
            val itemId = backStackEntry.arguments?.getLong("itemId") ?: 0L
            val checklistResponseId = backStackEntry.arguments?.getLong("checklistResponseId") ?: 0L

            val viewModel: TaskViewModel = hiltViewModel()
            val state  = viewModel.state.collectAsState()

            // Rebuilt on each recomposition, pairing the names given to the host with the ids from
            // this route.
            val detailsUiModel = DetailsUiModel(
                areaName = areaName,
                subAreaName = subAreaName,
                itemName = itemName,
                itemId = itemId,
                checklistResponseId = checklistResponseId
            )

            // Keyed on the route ids, so the form reloads only when they change. A null task id
            // loads a blank form, otherwise the existing task is fetched.
            LaunchedEffect(taskIdArg, itemId, checklistResponseId) {
                if (taskIdArg == null) {
                    viewModel.loadNewTaskForm()
                } else {
                    viewModel.loadTaskForEdit(
                        taskIdArg,
                        checklistResponseId,
                        itemId
                    )
                }
            }


            // Going back pops to the list entry, whose state effect then runs again with the
            // guards it kept.
            TaskFormScreen(
                state = state.value,
                isEditing = taskIdArg != null,
                onEvent = viewModel::sendEvent,
                onBack = { navController.popBackStack() },
                detailsUiModel = detailsUiModel,
                fileManagerNavigator = fileManagerNavigator
            )

        }
    }
}
