/*
 * Draws the task form from the view state and passes each user action back to the caller as a
 * TaskFormEvent; the only state kept here is whether the details header is open. The caller owns
 * both dialog flags and closes them through dismissDialog, so this function just shows a dialog
 * while its flag is true. The save event carries only the item and checklist response ids from
 * detailsUiModel, so the handler must take the field values from the form state it already holds.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.component

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.checklist.expandables.ExpandableDetails
import app.dialogs.ConfirmBackDialog
import app.dialogs.ConfirmDeleteDialog
import app.fab.ExpandableFab
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.presentation.model.form.event.TaskFormEvent
import br.com.rz2.checklistfacil.tasks.presentation.model.form.state.TaskFormViewState
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.DetailsUiModel

/**
 * The task form: top bar (back, delete when editing, save), the item's details, the fields and
 * the camera/file button. Every change goes out through onEvent; the exit and delete
 * confirmations are drawn when the screen asks for them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskFormContent(
    state: TaskFormViewState,
    onEvent: (TaskFormEvent) -> Unit,
    isEditing: Boolean,
    detailsUiModel: DetailsUiModel,
    snackbar: SnackbarHostState,
    showExitDialog: Boolean,
    showDeleteDialog: Boolean,
    dismissDialog: () -> Unit,
    confirmExit: () -> Unit,
) {
    // This when has one branch and no else, so TaskFormViewState has ShowForm as its only subtype.
    // Adding another state means giving it a branch here.
    val formState = when (state) {
        is TaskFormViewState.ShowForm -> state.formState
    }
    // The as? cast yields null in any context that is not itself an Activity; confirming exit then
    // only calls confirmExit and nothing is finished.
    val activity = LocalContext.current as? Activity
    // Kept with remember only, so it goes back to collapsed when the activity is recreated or this
    // content leaves the composition.
    var detailsExpanded by remember { mutableStateOf(false) }

    // Coming back from the file manager may have changed the task's files.
    LifecycleResumeEffect(Unit) {
        // Runs on every resume, including the first one after entering composition, so the count
        // is also requested when the screen first appears.
        onEvent(TaskFormEvent.UpdateAttachmentCount)
        // Nothing needs undoing on pause, but LifecycleResumeEffect requires the block to end with
        // onPauseOrDispose.
        onPauseOrDispose { }
    }

    // The snackbar host shows what the caller posts to its SnackbarHostState; innerPadding keeps
    // the content clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.create_runrunit_task)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(TaskFormEvent.OnBackClicked) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (isEditing) {
                        // Only sends OnDeleteClicked; the event that confirms deletion,
                        // OnDeleteConfirmClicked, comes from the dialog at the bottom.
                        IconButton(onClick = { onEvent(TaskFormEvent.OnDeleteClicked) }) {
                            Icon(Icons.Filled.Delete, contentDescription = null)
                        }
                    }
                    IconButton(
                        onClick = {
                            onEvent(
                                TaskFormEvent.OnSaveClicked(
                                    detailsUiModel.itemId,
                                    detailsUiModel.checklistResponseId,
                                )
                            )
                        }
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Toggling only flips the local detailsExpanded flag; nothing is sent through
                // onEvent.
                ExpandableDetails(
                    expanded = detailsExpanded,
                    area = detailsUiModel.areaName,
                    subarea = detailsUiModel.subAreaName,
                    item = detailsUiModel.itemName,
                    onClick = { detailsExpanded = !detailsExpanded },
                )
                // Each edit goes out as one event and nothing here stores it, so a new value
                // reaches this screen again only through a new state. A responsible change carries
                // both id and name.
                TasksForm(
                    taskUiModel = formState.task,
                    responsibleUiModel = formState.responsibleUsers,
                    validateFields = formState.validateFields,
                    onTitleChanged = { onEvent(TaskFormEvent.OnTitleChanged(it)) },
                    onDescriptionChanged = { onEvent(TaskFormEvent.OnDescriptionChanged(it)) },
                    onDateChanged = { onEvent(TaskFormEvent.OnDateChanged(it)) },
                    onResponsibleChanged = { id, name -> onEvent(TaskFormEvent.OnResponsibleChanged(id, name)) },
                    onAttachmentCounterClick = { onEvent(TaskFormEvent.OnAttachmentClicked) },
                    onResponsibleClick = { onEvent(TaskFormEvent.OnResponsibleClicked) },
                )
            }
            // Placed after the Column in the Box, so it is drawn on top of the form, in the
            // bottom-end corner, 16 dp inside the Scaffold padding.
            ExpandableFab(
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                onCameraClick = { onEvent(TaskFormEvent.OnCameraOptionClicked) },
                onFilesClick = { onEvent(TaskFormEvent.OnFileOptionClicked) },
            )
        }
    }

    // The exit confirmation only comes up for a task that has not been saved, which owns the
    // whole activity, so leaving closes it.
    if (showExitDialog) {
        // Cancel and outside dismissal both only call dismissDialog. Confirming calls confirmExit
        // before finishing the activity, so the caller's exit handling runs while the activity is
        // still alive.
        ConfirmBackDialog(
            title = stringResource(R.string.discard_changes),
            subtitle = "",
            back = stringResource(R.string.discard),
            cancel = stringResource(R.string.cancel),
            onCancel = dismissDialog,
            onDismiss = dismissDialog,
            onBack = {
                confirmExit()
                activity?.finish()
            },
        )
    }

    if (showDeleteDialog) {
        // Confirming closes the dialog first and then sends OnDeleteConfirmClicked. Each flag is
        // checked on its own, so both dialogs show if both flags are true.
        ConfirmDeleteDialog(
            title = stringResource(R.string.my_dialog_delete_title),
            subtitle = stringResource(R.string.my_dialog_delete_message),
            onDismissRequest = dismissDialog,
            onCancelClick = dismissDialog,
            onDeleteClick = {
                dismissDialog()
                onEvent(TaskFormEvent.OnDeleteConfirmClicked)
            },
        )
    }
}
