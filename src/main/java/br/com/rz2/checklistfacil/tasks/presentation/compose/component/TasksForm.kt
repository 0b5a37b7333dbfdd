/*
 * Renders a scrollable form for editing a task's title, description, due date and responsible
 * person, and shows how many attachments it has. The form keeps no task data of its own. Field
 * values come from TaskUiModel, and each edit is reported through a callback so the caller can
 * update the model and pass it back. The responsible picker's list, filter and offline flag come
 * from ResponsibleUiModel. TasksForm holds only two local flags, one for whether the date picker
 * is open and one for the responsible dialog, and hands them down to the private field
 * composables. The validateFields flag is passed to the title, description and responsible fields
 * to switch on their error or border styling.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.components.AttachmentMediaCounterText
import app.ui.datepicker.DatePicker
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import textinput.AddTextInput
import textinput.AddTextInput4Lines
import textinput.DropdownDialogSelectTextInput
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.features.actions.presentation.ResponsibleSelectDialog
import ui.responsible.ResponsibleUiModel
import java.util.Calendar

@Composable
fun TasksForm(
    modifier: Modifier = Modifier,
    taskUiModel: TaskUiModel,
    responsibleUiModel: ResponsibleUiModel,
    validateFields: Boolean,
    onTitleChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDateChanged: (Calendar?) -> Unit,
    onResponsibleChanged: (id: Long?, name: String) -> Unit,
    onAttachmentCounterClick: () -> Unit,
    onResponsibleClick: () -> Unit,
) {
    // This flag is held with remember, so it survives recomposition. Because it is not
    // rememberSaveable, a picker that was open is closed again after a configuration change.
    var showDatePicker by remember {
        mutableStateOf(false)
    }
    var showResponsibleDialog by remember {
        mutableStateOf(false)
    }

    // The dialog is drawn outside the Column, so it does not scroll with the form. Both dismissing
    // it and choosing an entry clear the flag. When an entry is chosen, the flag is cleared before
    // the choice is reported.
    if (showResponsibleDialog) {
        // The dialog expects an online flag, so the model's offline value is inverted for
        // hasInternet.
        ResponsibleSelectDialog(
            responsibleUiList = ResponsibleUiList(
                filter = responsibleUiModel.filter,
                usersList = responsibleUiModel.usersList,
                hasInternet = !responsibleUiModel.offline,
            ),
            onDismissRequest = { showResponsibleDialog = false },
            selectedResponsibleId = responsibleUiModel.selectedId,
            onResponsibleSelected = { responsibleId, responsibleName ->
                showResponsibleDialog = false
                onResponsibleChanged(responsibleId, responsibleName)
            },
        )
    }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TitleInput(
            title = taskUiModel.title,
            validateFields = validateFields,
            onTitleChanged = onTitleChanged
        )
        DescriptionInput(
            description = taskUiModel.description,
            validateFields = validateFields,
            onDescriptionChanged = onDescriptionChanged
        )
        // Tapping the field toggles the picker rather than only opening it. A date is forwarded
        // only while the picker is showing, and any selection that arrives when it is closed is
        // dropped. Removing the date reports null. Both selecting and removing close the picker.
        DueDatePicker(
            date = taskUiModel.dueDate,
            showPicker = showDatePicker,
            onClick = {
                showDatePicker = !showDatePicker
            },
            onSelected = {
                if (showDatePicker) { onDateChanged(it) }

                showDatePicker = false
            },
            onRemove = {
                onDateChanged(null)
                showDatePicker = false

            }
        )
        // The error highlight depends on responsibleId, not on the name. With validateFields true
        // and a null id, the field is highlighted even if a name is displayed.
        ResponsibleInput(
            name = taskUiModel.responsibleName,
            isRequired = taskUiModel.responsibleId == null,
            validateFields = validateFields,
            onClick = {
                showResponsibleDialog = true
                onResponsibleClick()
            }
        )
        AttachmentMediaCounterText(
            mediaAttachedCount = taskUiModel.totalAttachments,
            onClick = onAttachmentCounterClick
        )
    }
}

@Composable
private fun TitleInput(
    title: String,
    validateFields: Boolean,
    onTitleChanged: (String) -> Unit,
    ) {
    // The flag is passed through unchanged, so the error state follows validateFields alone, not
    // whether the title is empty.
    AddTextInput(
        value = title,
        label = stringResource(R.string.title),
        textColor = MaterialTheme.colors.onSurface,
        isCapitalized = true,
        onValueChange = {
            onTitleChanged(it)
        },
        onError = validateFields
    )

}

@Composable
private fun DescriptionInput(
    description: String,
    validateFields: Boolean,
    onDescriptionChanged: (String) -> Unit,
) {
    // Here validateFields drives useDefaultBorder rather than an error flag. The text counter is
    // capped at 5000.
    AddTextInput4Lines(
        value = description,
        label = stringResource(R.string.description),
        counterMax = 5000,
        textColor = MaterialTheme.colors.onSurface,
        isCapitalized = true,
        useDefaultBorder = validateFields,
        onValueChange = {
            onDescriptionChanged(it)
        },
    )
}

@Composable
private fun DueDatePicker(
    date: Calendar?,
    showPicker: Boolean,
    onClick: () -> Unit,
    onSelected: (Calendar) -> Unit,
    onRemove: () -> Unit,
) {
    // This wrapper only forwards its arguments. Whether the picker dialog is visible is decided by
    // TasksForm through showPicker.
    DatePicker(
        selectedDate = date,
        onDateSelected = onSelected,
        onRemove = onRemove,
        isShowPickerDialog = showPicker,
        onClick = onClick,
        label = stringResource(R.string.deadline),
        labelColor = MaterialTheme.colors.onSurface,
    )
}

@Composable
private fun ResponsibleInput(
    name: String,
    isRequired: Boolean,
    validateFields: Boolean,
    onClick: () -> Unit,
) {
    // An empty name is turned into null by ifEmpty, and the elvis operator then swaps in the
    // "select" prompt. For example, "" displays the label_select_selection text, while a non-empty
    // name is shown as is. The result is passed as the field's value, and the responsible label is
    // passed as its placeholder.
    val placeholder = name.ifEmpty {
        null
    } ?: stringResource(R.string.label_select_selection)
    DropdownDialogSelectTextInput(
        value = placeholder,
        placeholder = stringResource(R.string.responsible),
        textColor = MaterialTheme.colors.onSurface,
        isActive = validateFields && isRequired,
        openDialog = onClick,
    )
}


@Preview(
    name = "AccountForm",
    device = "id:pixel_4",
)
@Composable
fun PreviewTaskForm() {
    // One day is added to the current date, so the preview shows a deadline of tomorrow.
    val currentDate = Calendar.getInstance()
    currentDate.add(Calendar.DAY_OF_MONTH, 1)
    // With validateFields set to true, the preview shows the validation styling on the title and
    // description.
    TasksForm(
        taskUiModel = TaskUiModel(
            title = "perpetua",
            description = "porro",
            dueDate = currentDate,
            responsibleName = "Sample Person",
            responsibleId = 3691,
            totalAttachments = 1
        ),
        responsibleUiModel = ResponsibleUiModel(
            filter = "",
            usersList = listOf(
                ResponsibleUiItem(
                    id = 3L,
                    name = "John Doe",
                    selected = false

                ),
                ResponsibleUiItem(
                    id = 4L,
                    name = "Jane Doe",
                    selected = false
                ),
                ResponsibleUiItem(
                    id = 5L,
                    name = "Uncle Bob",
                    selected = false
                )
            ),
        ),
        validateFields = true,
        onTitleChanged = {},
        onDescriptionChanged = {},
        onDateChanged = {},
        onResponsibleChanged = {_, _  ->},
        onAttachmentCounterClick = {},
        onResponsibleClick = {}
    )
}
