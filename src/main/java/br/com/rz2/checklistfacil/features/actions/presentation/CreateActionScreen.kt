/*
 * Builds the Compose form for creating an action, plus a small clickable attachment counter.
 * CreateActionForm owns no screen data: every value and flag comes in as a parameter, and each
 * edit or click goes back out through a callback. The form owns only the two voice-dialog flags.
 * It passes them down to the title and description sections, whose microphone buttons set them,
 * and the form then shows the matching recording dialog. The caller's show flags decide which
 * selection or confirm dialog is drawn. At most one of these dialogs is drawn, taken in a fixed
 * order of priority.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.R
import app.ui.components.LinkText
import ui.icons.actions.AttachIcon
import app.ui.theme.ColorPalette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checklist.expandables.ExpandableDetails
import app.ui.theme.DefaultSystemColor
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import textinput.AddTextInput
import textinput.AddTextInput4Lines
import app.dialogs.PrioritySelectDialog
import app.dialogs.StageSelectDialog
import app.item.duration.ItemDuration
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import java.util.UUID
import voiceinput.presentation.VoiceRecordingDialog

/**
 * Shows the attachment icon with a pluralized label and is clickable as a whole row. It renders
 * nothing when count is zero or negative, so callers can pass the raw count without checking it
 * first.
 */
@Composable
fun AttachCounterLink(modifier: Modifier = Modifier, count: Int = 0, onClick: () -> Unit = {}) {
    if (count <= 0) return

    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AttachIcon(ColorPalette.accentBlue)
        // The first count chooses the plural form and the second fills the number into the text,
        // so count 2 selects the plural form with "2" formatted in.
        LinkText(pluralStringResource(R.plurals.label_addon_photo, count, count))
    }
}

/**
 * Preview of the singular label, count 1.
 */
@Preview
@Composable
private fun AttachCounterLinkPreview() {
    AttachCounterLink(
        count = 1,
    )
}

/**
 * Preview of the plural label, count 2.
 */
@Preview
@Composable
private fun AttachCounterLink2Preview() {
    AttachCounterLink(
        count = 2,
    )
}

// Form of the create-action screen: the details header, the body with its
// sections, the selection and confirm dialogs and the voice input dialogs.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionForm(
    areaName: String = "",
    subareaName: String = "",
    itemName: String = "",
    detailsOpened: Boolean = false,
    onDetailsClick: () -> Unit = {},
    systemColor: Color = DefaultSystemColor,
    title: String = "",
    showRequiredTitleFill: Boolean = false,
    onTitleChange: (String) -> Unit = {},
    titleFocusRequester: FocusRequester = FocusRequester(),
    description: String = "",
    onDescriptionChange: (String) -> Unit = {},
    datePickerState: DatePickerState = rememberDatePickerState(),
    dateString: String = "",
    showDatePicker: Boolean = false,
    onClockClick: () -> Unit = {},
    onClockRemoveClick: () -> Unit = {},
    selectedPriority: Int? = null,
    onPriorityClick: () -> Unit = {},
    showPriorityDialog: Boolean = false,
    selectedStage: Int? = null,
    onStageClick: () -> Unit = {},
    showStageDialog: Boolean = false,
    selectedResponsibleId: Long? = null,
    onResponsibleClick: () -> Unit = {},
    showResponsibleDialog: Boolean = false,
    responsibleUiList: ResponsibleUiList = ResponsibleUiList(),
    selectedResponsibleName: String = "",
    onPrioritySelected: (Int?) -> Unit = {},
    onStageSelected: (Int?) -> Unit = {},
    onResponsibleSelected: (id: Long?, name: String) -> Unit = { _, _ -> },
    onFilterChange: (String) -> Unit = {},
    showConfirmDeleteDialog: Boolean = false,
    onConfirmDeleteDialogCancelClick: () -> Unit = {},
    onConfirmDeleteDialogDeleteClick: () -> Unit = {},
    showConfirmBackDialog: Boolean = false,
    onConfirmBackDialogCancelClick: () -> Unit = {},
    onConfirmBackDialogDeleteClick: () -> Unit = {},
    attachmentCount: Int = 0,
    onAttachmentClick: () -> Unit = {},
    voiceInputEnabled: Boolean = false,
) {
    // Voice recording dialog para o título
    val showVoiceTitleDialog = remember { mutableStateOf(false) }

    // Voice recording dialog para a descrição
    val showVoiceDescriptionDialog = remember { mutableStateOf(false) }

    // The header sits outside the LazyColumn, so it stays fixed above the scrolling body.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The details header is shown when any of the area, subarea or item names has visible
        // text.
        if (shouldShowDetailsExpandable(areaName, subareaName, itemName)) {
            ExpandableDetails(
                expanded = detailsOpened,
                area = areaName,
                subarea = subareaName,
                item = itemName,
                onClick = { onDetailsClick() },
                color = systemColor,
            )
        }

        // Items are spaced 16dp apart, and the test tag lets UI tests find the scrolling body.
        LazyColumn(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .testTag("CreateActionScreenBodyColumn"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The section receives the form's own voice-title state, so its microphone button can
            // open the dialog drawn further down in this function.
            item {
                TitleSection(
                    voiceInputEnabled = voiceInputEnabled,
                    title = title,
                    systemColor = systemColor,
                    onTitleChange = onTitleChange,
                    showRequiredTitleFill = showRequiredTitleFill,
                    titleFocusRequester = titleFocusRequester,
                    showVoiceTitleDialog = showVoiceTitleDialog,
                )
            }

            item {
                DescriptionSection(
                    voiceInputEnabled = voiceInputEnabled,
                    description = description,
                    systemColor = systemColor,
                    onDescriptionChange = onDescriptionChange,
                    showVoiceDescriptionDialog = showVoiceDescriptionDialog,
                )
            }

            item {
                // Each of these helpers returns a function, which is called right away with the
                // item's scope as its argument.
                CreateActionFormDatePickerContent(
                    datePickerState = datePickerState,
                    dateString = dateString,
                    onClockClick = onClockClick,
                    onClockRemoveClick = onClockRemoveClick,
                    showDatePicker = showDatePicker,
                    systemColor = systemColor,
                )(this)
            }

            item {
                PriorityDropdownContent(
                    selectedPriority = selectedPriority,
                    systemColor = systemColor,
                    onPriorityClick = onPriorityClick,
                )(this)
            }

            item {
                ResponsibleDropdownContent(
                    selectedResponsibleName = selectedResponsibleName,
                    systemColor = systemColor,
                    onResponsibleClick = onResponsibleClick,
                )(this)
            }

            item {
                StageDropdownContent(
                    selectedStage = selectedStage,
                    systemColor = systemColor,
                    onStageClick = onStageClick,
                )(this)
            }

            // AttachmentCounterContent gets the count and click handler directly; this form does
            // not itself check whether the count is above zero.
            item {
                AttachmentCounterContent(
                    attachmentCount = attachmentCount,
                    onAttachmentClick = onAttachmentClick,
                )(this)
            }
        }

        when {
            // Only the first true flag in this order gets a dialog: priority, stage, responsible,
            // delete, back. For example, if showStageDialog and showConfirmDeleteDialog are both
            // true, only the stage dialog appears. Dismissing a selection dialog calls the same
            // click callback as its field, so the caller's handler decides how the flag changes.
            showPriorityDialog -> {
                PrioritySelectDialog(
                    onDismiss = { onPriorityClick() },
                    onPrioritySelected = onPrioritySelected,
                    selectedPriority = selectedPriority,
                )
            }

            showStageDialog -> {
                StageSelectDialog(
                    onDismiss = { onStageClick() },
                    onStageSelected = onStageSelected,
                    selectedStage = selectedStage,
                )
            }

            showResponsibleDialog -> {
                // The filter text is passed on to onFilterChange, which can make the caller supply
                // a new responsibleUiList for the dialog to show.
                ResponsibleSelectDialog(
                    responsibleUiList = responsibleUiList,
                    onDismissRequest = { onResponsibleClick() },
                    onResponsibleSelected = onResponsibleSelected,
                    selectedResponsibleId = selectedResponsibleId,
                    onFilterChange = { filter -> onFilterChange(filter) },
                )
            }

            // Dismissing the dialog and pressing cancel both go to the same cancel callback, so
            // the two cases cannot be told apart.
            showConfirmDeleteDialog -> {
                ActionDeleteConfirmDialog(
                    onDismissRequest = { onConfirmDeleteDialogCancelClick() },
                    onDeleteClick = { onConfirmDeleteDialogDeleteClick() },
                    onCancelClick = { onConfirmDeleteDialogCancelClick() },
                )
            }

            // The confirm button here calls onConfirmBackDialogDeleteClick, while dismiss and
            // cancel both call the cancel callback.
            showConfirmBackDialog -> {
                ActionBackConfirmDialog(
                    onDismissRequest = { onConfirmBackDialogCancelClick() },
                    onConfirmClick = { onConfirmBackDialogDeleteClick() },
                    onCancelClick = { onConfirmBackDialogCancelClick() },
                )
            }
        }

        // Voice recording dialog para o título
        if (showVoiceTitleDialog.value) {
            // Because remember sits inside the if, the session key stays the same while the dialog
            // stays open. When the flag turns false it leaves composition, so the next opening
            // gets a fresh UUID.
            val sessionId = remember { UUID.randomUUID().toString() }
            VoiceRecordingDialog(
                sessionKey = sessionId,
                maxDurationSeconds = ItemDuration.ACTION_PLAN.minutes,
                onRecordingCompleted = { _, text ->
                    if (text.isNotEmpty()) {
                        // A non-empty transcript replaces the whole title and does not append to
                        // it. An empty one leaves the title unchanged, but the dialog still
                        // closes.
                        onTitleChange(text)
                    }
                    showVoiceTitleDialog.value = false
                },
                onDismiss = {
                    showVoiceTitleDialog.value = false
                },
            )
        }

        // Voice recording dialog para a descrição
        if (showVoiceDescriptionDialog.value) {
            // Same scoping as the title dialog: the key lasts for one opening of the description
            // dialog.
            val sessionId = remember { UUID.randomUUID().toString() }
            VoiceRecordingDialog(
                sessionKey = sessionId,
                maxDurationSeconds = ItemDuration.ACTION_PLAN.minutes,
                onRecordingCompleted = { _, text ->
                    if (text.isNotEmpty()) {
                        // A non-empty transcript replaces the whole description, and the dialog
                        // closes whatever the result.
                        onDescriptionChange(text)
                    }
                    showVoiceDescriptionDialog.value = false
                },
                onDismiss = {
                    showVoiceDescriptionDialog.value = false
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionFormDeleteDialogOpenPreview() {
    // Previews the form with the delete confirm dialog open and every other value left at its
    // default.
    CreateActionForm(showConfirmDeleteDialog = true)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionFormOpenDetailsPreview() {
    // The positional arguments fill areaName, subareaName, itemName and detailsOpened, so this
    // shows the header expanded.
    CreateActionForm("Americanas", "Chocolates", "M&M", true)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionFormPreview() {
    // Previews the form with all defaults: blank names hide the header, and no dialog is shown.
    CreateActionForm()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionFormShowPreviewDatePickerPreview() {
    // Previews the form with showDatePicker true; that flag is only handed to the date picker
    // item.
    CreateActionForm(showDatePicker = true)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateActionFormWithAttachmentPreview() {
    // Previews the form with a count of 2 passed to the attachment item.
    CreateActionForm(attachmentCount = 2)
}

/**
 * The three names are the form's area, subarea and item names, given in that order. isNotBlank
 * treats whitespace-only values as empty: ("", " ", "x") returns true, while ("", " ", "") returns
 * false and hides the header.
 */
private fun shouldShowDetailsExpandable(name: String, category: String, brand: String): Boolean {
    return name.isNotBlank() || category.isNotBlank() || brand.isNotBlank()
}

/**
 * Title field of the form: required, cut to 255 characters by the screen. With voice input on, the
 * microphone beside it opens the title's recording dialog.
 */
@Composable
private fun TitleSection(
    voiceInputEnabled: Boolean,
    title: String,
    systemColor: Color,
    onTitleChange: (String) -> Unit,
    showRequiredTitleFill: Boolean,
    titleFocusRequester: FocusRequester,
    showVoiceTitleDialog: MutableState<Boolean>,
) {
    // Bottom alignment keeps the microphone level with the bottom edge of the text field as the
    // field grows. The weight gives the field all the width the button leaves over.
    Row(verticalAlignment = Alignment.Bottom) {
        AddTextInput(
            modifier = Modifier.weight(1f),
            value = title,
            label = stringResource(R.string.title),
            textColor = systemColor,
            required = true,
            isCapitalized = true,
            onError = showRequiredTitleFill,
            counterMax = 255,
            focusRequester = titleFocusRequester,
            testTag = "TitleAddTextInput",
            onValueChange = onTitleChange,
        )
        // The flag set here belongs to CreateActionForm, which draws the title recording dialog
        // when it becomes true.
        if (voiceInputEnabled) {
            VoiceInputButton(testTag = "Title_VoiceInputButton") { showVoiceTitleDialog.value = true }
        }
    }
}

/**
 * Description field of the form, four lines, cut to 5000 characters by the screen. With voice
 * input on, the microphone beside it opens the description's recording dialog.
 */
@Composable
private fun DescriptionSection(
    voiceInputEnabled: Boolean,
    description: String,
    systemColor: Color,
    onDescriptionChange: (String) -> Unit,
    showVoiceDescriptionDialog: MutableState<Boolean>,
) {
    // This uses the same row layout as the title, with the field weighted and the microphone on
    // the right.
    Row(verticalAlignment = Alignment.Bottom) {
        // The input reuses its modifier inside, so the row weight goes on a wrapping box.
        Box(modifier = Modifier.weight(1f)) {
            AddTextInput4Lines(
                value = description,
                label = stringResource(R.string.add_description_here),
                counterMax = 5000,
                textColor = systemColor,
                testTag = "DescriptionAddTextInput4Lines",
                onValueChange = onDescriptionChange,
            )
        }
        // With voiceInputEnabled false, no button is drawn and the description dialog flag can
        // never be set.
        if (voiceInputEnabled) {
            VoiceInputButton(testTag = "Description_VoiceInputButton") { showVoiceDescriptionDialog.value = true }
        }
    }
}

/**
 * A microphone icon button shared by both text sections. Each caller passes its own test tag so UI
 * tests can tell the two buttons apart.
 */
@Composable
private fun VoiceInputButton(testTag: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(testTag)) {
        Icon(imageVector = Icons.Filled.Mic, contentDescription = null)
    }
}
