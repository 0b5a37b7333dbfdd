/*
 * Renders the task form and turns one-shot actions from a Hilt-provided TaskViewModel into UI side
 * effects: leaving the screen, opening the exit or delete dialog, showing an error snackbar, or
 * launching a file manager activity. Form state and events come from the caller and pass straight
 * through to TaskFormContent. The two dialog flags live here and are cleared by the callbacks
 * handed to that content.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity
import br.com.rz2.checklistfacil.tasks.presentation.compose.component.TaskFormContent
import br.com.rz2.checklistfacil.tasks.presentation.model.form.action.TaskFormAction
import br.com.rz2.checklistfacil.tasks.presentation.model.form.action.asBundle
import br.com.rz2.checklistfacil.tasks.presentation.model.form.event.TaskFormEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.form.state.TaskFormViewState
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.DetailsUiModel
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskViewModel
import filemanager.FileManagerNavigator

@Composable
internal fun TaskFormScreen(
    state: TaskFormViewState,
    isEditing: Boolean,
    onEvent: (TaskFormEvent) -> Unit,
    onBack: () -> Unit,
    detailsUiModel: DetailsUiModel,
    fileManagerNavigator: FileManagerNavigator,
) {
    // remember keeps the snackbar host and both dialog flags across recompositions; they start
    // fresh when the screen re-enters composition.
    val snackbarHostState = remember { SnackbarHostState() }
    var showExitDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // The safe cast yields null when the screen is hosted outside TaskActivity, and finish() is
    // then skipped on the non-editing exit path.
    val activity = context as? TaskActivity

    val viewModel = hiltViewModel<TaskViewModel>()

    // Keyed on Unit, the collector starts once and is not restarted on recomposition, so it reads
    // the isEditing, onBack and activity values from the composition that launched it.
    LaunchedEffect(Unit) {
        viewModel.action.collect { action ->
            when (action) {
                // When editing, saving and exiting both go back within the flow; when creating,
                // they finish the whole activity.
                TaskFormAction.CloseAfterSave,
                TaskFormAction.ExitScreen -> when (isEditing) {
                    true -> onBack()
                    false -> activity?.finish()
                }

                TaskFormAction.ShowExitDialog -> showExitDialog = true
                TaskFormAction.ShowDeleteDialog -> showDeleteDialog = true
                is TaskFormAction.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later actions wait
                    // in this collector until then.
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.task_error_message)
                    )
                }
                is TaskFormAction.NavigateToFileList,
                is TaskFormAction.NavigateToAudio,
                is TaskFormAction.NavigateToCamera,
                is TaskFormAction.NavigateToFiles,
                -> {
                    // asBundle may return null, and then no activity is started.
                    action
                        .asBundle()
                        ?.let { bundle ->
                            val intent = fileManagerNavigator.createIntent(context, bundle)
                            context.startActivity(intent)
                        }
                }

                else -> Unit
            }
        }
    }

    // dismissDialog clears both flags, while confirmExit clears only the exit flag.
    TaskFormContent(
        state = state,
        onEvent = onEvent,
        isEditing = isEditing,
        detailsUiModel = detailsUiModel,
        snackbar = snackbarHostState,
        showExitDialog = showExitDialog,
        showDeleteDialog = showDeleteDialog,
        dismissDialog = {
            showExitDialog = false
            showDeleteDialog = false
        },
        confirmExit = { showExitDialog = false },
    )
}
