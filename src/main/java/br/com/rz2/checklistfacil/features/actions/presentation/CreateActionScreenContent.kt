/*
 * Builds the create-action screen body from state and callbacks that the caller owns. The class is
 * itself a composable function of the padding, so an instance can be passed wherever a @Composable
 * (PaddingValues) -> Unit is expected. On each composition it reads the current value of every
 * MutableState it holds. It then hands those plain values and the callbacks down to
 * CreateActionForm, and draws ExpandableFab in the same Box. It never writes to the states, so
 * user events leave only through the callbacks.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ExperimentalMaterial3Api
import app.fab.ExpandableFab
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList

/**
 * It holds MutableState objects rather than their values, so one instance stays current. Each
 * invoke reads .value afresh, and because those reads happen during composition, a write to any of
 * these states schedules this content to recompose.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CreateActionScreenContent(
    private val areaNameInput: String,
    private val subareaNameInput: String,
    private val itemNameInput: String,
    private val onDetailsClick: () -> Unit,
    private val systemColor: Color,
    private val titleFocusRequester: FocusRequester,
    private val datePickerState: DatePickerState,
    private val onClockClick: () -> Unit,
    private val onClockRemoveClick: () -> Unit,
    private val onPriorityClick: () -> Unit,
    private val onStageClick: () -> Unit,
    private val onResponsibleClick: () -> Unit,
    private val onPrioritySelected: (Int?) -> Unit,
    private val onStageSelected: (Int?) -> Unit,
    private val onResponsibleSelected: (Long?, String) -> Unit,
    private val onConfirmDeleteDialogCancelClick: () -> Unit,
    private val onConfirmDeleteDialogDeleteClick: () -> Unit,
    private val onConfirmBackDialogCancelClick: () -> Unit,
    private val onConfirmBackDialogDeleteClick: () -> Unit,
    private val onAttachmentClick: () -> Unit,
    private val voiceInputEnabled: Boolean,
    private val verticalOrientation: Boolean,
    private val onCameraFabClick: () -> Unit,
    private val onFileFabClick: () -> Unit,
    private val useAppGallery: Boolean,
    private val detailsOpened: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val showRequiredTitleFill: MutableState<Boolean>,
    private val description: MutableState<String>,
    private val dateString: MutableState<String>,
    private val showDatePicker: MutableState<Boolean>,
    private val selectedPriority: MutableState<Int>,
    private val showPriorityDialog: MutableState<Boolean>,
    private val selectedStageIndex: MutableState<Int>,
    private val showStageDialog: MutableState<Boolean>,
    private val selectedResponsibleId: MutableState<Long>,
    private val showResponsibleDialog: MutableState<Boolean>,
    private val responsibleUiList: MutableState<ResponsibleUiList>,
    private val selectedResponsibleName: MutableState<String>,
    private val showConfirmDeleteDialog: MutableState<Boolean>,
    private val showConfirmBackDialog: MutableState<Boolean>,
    private val attachCountMedia: MutableState<Int>,
    private val onTitleChange: (String) -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onFilterChange: (String) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    // This must run inside a composition because it calls remember and other composables.
    // innerPadding is applied to the Box, so both children are inset by whatever space the caller
    // reserved.
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The order is fillMaxWidth then padding, so the width comes from the parent first and the
        // padding is carved out of it. For example, a 400dp parent with 16dp start and end padding
        // leaves 368dp for the children.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Every state is unwrapped to its value here, so CreateActionForm gets plain values
            // for this composition. The three text callbacks are wrapped in remember, so the same
            // lambda object is handed over on every recomposition instead of a new one each time.
            // The other callbacks are passed on as the stored references.
            CreateActionForm(
                areaName = areaNameInput,
                subareaName = subareaNameInput,
                itemName = itemNameInput,
                detailsOpened = detailsOpened.value,
                onDetailsClick = onDetailsClick,
                systemColor = systemColor,
                title = title.value,
                showRequiredTitleFill = showRequiredTitleFill.value,
                onTitleChange = remember { { text: String -> onTitleChange(text) } },
                titleFocusRequester = titleFocusRequester,
                description = description.value,
                onDescriptionChange = remember { { text: String -> onDescriptionChange(text) } },
                datePickerState = datePickerState,
                dateString = dateString.value,
                showDatePicker = showDatePicker.value,
                onClockClick = onClockClick,
                onClockRemoveClick = onClockRemoveClick,
                selectedPriority = selectedPriority.value,
                onPriorityClick = onPriorityClick,
                showPriorityDialog = showPriorityDialog.value,
                selectedStage = selectedStageIndex.value,
                onStageClick = onStageClick,
                showStageDialog = showStageDialog.value,
                selectedResponsibleId = selectedResponsibleId.value,
                onResponsibleClick = onResponsibleClick,
                showResponsibleDialog = showResponsibleDialog.value,
                responsibleUiList = responsibleUiList.value,
                selectedResponsibleName = selectedResponsibleName.value,
                onPrioritySelected = onPrioritySelected,
                onStageSelected = onStageSelected,
                onResponsibleSelected = onResponsibleSelected,
                onFilterChange = remember { { text: String -> onFilterChange(text) } },
                showConfirmDeleteDialog = showConfirmDeleteDialog.value,
                onConfirmDeleteDialogCancelClick = onConfirmDeleteDialogCancelClick,
                onConfirmDeleteDialogDeleteClick = onConfirmDeleteDialogDeleteClick,
                showConfirmBackDialog = showConfirmBackDialog.value,
                onConfirmBackDialogCancelClick = onConfirmBackDialogCancelClick,
                onConfirmBackDialogDeleteClick = onConfirmBackDialogDeleteClick,
                attachmentCount = attachCountMedia.value,
                onAttachmentClick = onAttachmentClick,
                voiceInputEnabled = voiceInputEnabled,
            )

            // It is declared after the form, so within the Box it is placed above the form and
            // draws over it where they overlap. hasFiles comes from useAppGallery, and both click
            // callbacks are forwarded unchanged.
            ExpandableFab(
                modifier = Modifier,
                vertical = verticalOrientation,
                color = systemColor,
                onCameraClick = onCameraFabClick,
                onFilesClick = onFileFabClick,
                hasFiles = useAppGallery,
            )
        }
    }
}
