/*
 * Seeds remembered Compose state holders from the given ActionEntity and passes them, with the
 * callbacks that change them, to CreateActionScreenContent, whose returned function draws the form
 * inside the Scaffold's padding. Edits only touch that local state. Requests go out as
 * EditActionEvent values through viewModel.emitEvent, and the answers come back as the view
 * model's state flows (responsibles, actionFilesCount, saveActionFlow, deleteActionFlow). Those
 * flows are read during composition to refill the responsible name, update the attachment count,
 * show a snackbar, open the actions list or finish. The due date moves between the picker's
 * UTC-midnight millis, a local-midnight Date in dateSelected and its text in dateString through
 * three LaunchedEffects.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import actions.ActionEntity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.ui.topbar.TopBarActionIcon
import appbar.TopAppBarBackAndActions
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.utils.DefaultLanguageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.result.UiResult
import validation.brazil.formatLocalizedWithDayOffset
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import kotlin.math.min

/*
 * The EditActionScreen composable: the form of CreateActionScreen filled from an existing action.
 * Saving, deleting, responsibles and the attachment count go through EditActionViewModel events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditActionScreen(
    systemColor: Color,
    finishActivity: () -> Unit,
    initialAction: ActionEntity,
    viewModel: EditActionViewModel,
    voiceInputEnabled: Boolean = false
) {
    // Context used to start the file manager intents and the actions list after a save.
    val context = LocalContext.current
    // Can be null when no keyboard controller is present, so every handler hides it through ?.
    // before opening a dialog, the picker or another screen.
    val keyboard = LocalSoftwareKeyboardController.current
    // Passed on as verticalOrientation, so the content layout follows the current rotation.
    val isPortrait =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Scope bound to this composition; it runs the save emission and the snackbars, and it is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Visibility flags of the five dialogs; the handlers below toggle them and
    // CreateActionScreenContent receives them to show or hide each dialog.
    val showResponsibleDialog = remember { mutableStateOf(false) }
    val showPriorityDialog = remember { mutableStateOf(false) }
    val showStageDialog = remember { mutableStateOf(false) }
    val showConfirmDeleteDialog = remember { mutableStateOf(false) }
    val showConfirmBackDialog = remember { mutableStateOf(false) }

    // Gives formatLocalizedWithDayOffset the language of the JVM default locale; a new object is
    // made on each recomposition.
    val defaultLanguageProvider = object : DefaultLanguageProvider {
        override fun getDefaultLanguage(): String = Locale.getDefault().language
    }

    // Without a due date, tomorrow at midnight is used as the starting date
    val dueDateSelected = initialAction.dueDate ?: Date().apply {
        // Date's deprecated setters are lenient, so a day past the month's end rolls over: on the
        // 31st of a 31-day month, date 31 + 1 = 32 becomes the 1st of the next month. This value
        // is not remembered and is rebuilt on each recomposition.
        date += 1
        hours = 0
        minutes = 0
        seconds = 0
    }

    // remember has no key here, so the fields keep the user's text even if a different
    // initialAction arrives in a later recomposition.
    val title = remember { mutableStateOf(initialAction.title) }
    val description = remember { mutableStateOf(initialAction.description) }
    // The field text starts empty when there is no due date, even though the picker is seeded with
    // tomorrow.
    val dateString = remember {
        mutableStateOf(
            if (initialAction.dueDate == null) ""
            else dueDateSelected.formatLocalizedWithDayOffset(defaultLanguageProvider, 0)
        )
    }
    // Priority and stage are copied unchanged; the dialogs replace them through onPrioritySelected
    // and onStageSelected.
    val selectedPriority = remember { mutableStateOf(initialAction.priority) }
    val selectedStageIndex = remember { mutableStateOf(initialAction.step) }
    // A null responsible becomes -1L, the value meaning no responsible; onBackClick applies the
    // same mapping when comparing, so an untouched empty responsible counts as unchanged.
    val selectedResponsibleId =
        remember { mutableStateOf(initialAction.responsibleId ?: -1L) }
    // Holder handed to the content for the attachment count it displays.
    val attachCountMedia = remember { mutableStateOf(0) }
    // The attachment count mirrors the view model flow on every recomposition. It is refreshed
    // from GetAttachFilesCount on each resume.
    val initialCountMedia = viewModel.actionFilesCount.collectAsState().value
    attachCountMedia.value = initialCountMedia

    // Whether the details section is expanded; onDetailsClick flips it on each press.
    val detailsOpened = remember { mutableStateOf(false) }
    val onDetailsClick = {
        detailsOpened.value = !detailsOpened.value
    }

    // The content attaches this to the title field; onSaveClick uses it to move focus there when
    // the title is blank.
    val titleFocusRequester = remember { FocusRequester() }
    // Set by a save attempt with a blank title and cleared by onTitleChange as soon as the text is
    // not empty.
    val showRequiredTitleFill = remember { mutableStateOf(false) }

    // Titles are cut to 255 characters, descriptions to 5000.
    val onTitleChange = { newTitle: String ->
        if (newTitle.isNotEmpty()) showRequiredTitleFill.value = false
        title.value = newTitle.substring(0, min(255, newTitle.length))
    }
    // min keeps substring in range for short input: a 12-character text gives substring(0, 12) and
    // stays whole, while a pasted 6000-character text keeps its first 5000.
    val onDescriptionChange = { newDescription: String ->
        description.value = newDescription.substring(0, min(5000, newDescription.length))
    }

    // Today's local midnight, the lower bound for both selectable dates and accepted picks.
    val initialDateLong = Date().apply {
        hours = 0
        minutes = 0
        seconds = 0
    }.time

    // A plain local, not remembered, so each recomposition resets it to the text of
    // dueDateSelected; the handlers and effects below assign it within the closures of that
    // composition.
    var currentDateToString = dueDateSelected.formatLocalizedWithDayOffset(defaultLanguageProvider, 0)
    // Fallback millis for millisToDate when the picked day lies before today.
    val currentDateLong = dueDateSelected.time

    // Set by onClockRemoveClick and cleared by onClockClick; while true, the selection effect
    // stores null instead of the picked day.
    val isRemoveClock = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    // The Date sent as dueDate on save; null means no due date. It starts null and is filled by
    // the selection effect on the first composition.
    val dateSelected = remember { mutableStateOf<Date?>(null) }

    // The picker opens on the due date's day (as UTC midnight, as the picker counts days), or on tomorrow when there is none.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dueDateSelected.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        selectableDates = object : SelectableDates {
            // The picker passes each day as its UTC midnight, while initialDateLong is local
            // midnight. At UTC-3, today's cell is 3 hours before local midnight and fails the
            // strict test, so the first selectable cell is tomorrow.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis > initialDateLong
            }
        }
    )

    // Pressing the clock again closes the picker; the press also lets picks be taken again after a
    // removal.
    val onClockClick: () -> Unit = {
        keyboard?.hide()
        showDatePicker.value = !showDatePicker.value
        isRemoveClock.value = false
    }

    // isRemoveClock is set before the selection is cleared, so the selection effect skips the null
    // key, and any pick made before the next clock press is stored as null.
    val onClockRemoveClick: () -> Unit = {
        keyboard?.hide()
        dateString.value = ""
        dateSelected.value = null
        isRemoveClock.value = true
        showDatePicker.value = false
        currentDateToString = ""
        datePickerState.selectedDateMillis = null
    }

    // The picked day (UTC midnight) is taken at local midnight, as app.ui.datepicker.DatePicker reads it; earlier ones fall back to the current date
    val millisToDate = { millis: Long ->
        val time = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        if (time >= initialDateLong) Date(time) else Date(currentDateLong)
    }

    // Keyed on the picker's selection, so it also runs on the first composition with the initial
    // selection. At UTC-3 a pick whose UTC midnight is day D maps to 03:00 UTC of D, the local
    // midnight of D; if that is before initialDateLong, the due date's own millis are used
    // instead.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        datePickerState.selectedDateMillis?.let {
            dateSelected.value = if (isRemoveClock.value) null else millisToDate(it)
        }
    }

    LaunchedEffect(initialAction.dueDate) {
        // Without a due date the form starts with no date, though the picker shows tomorrow.
        if (initialAction.dueDate == null) {
            dateString.value = ""
            dateSelected.value = null
            currentDateToString = ""
            // With the selection null, the selection effect's let block does nothing, so
            // dateSelected stays null until the user picks a day.
            datePickerState.selectedDateMillis = null
        }
    }

    // A null dateSelected is skipped here; clearing the field text is done by onClockRemoveClick
    // and the effect above.
    LaunchedEffect(dateSelected.value) {
        dateSelected.value?.let { date ->
            val formattedDate = date.formatLocalizedWithDayOffset(defaultLanguageProvider, 0)
            if (formattedDate != currentDateToString) {
                currentDateToString = formattedDate
            }
            // The picker is closed only when the formatted date differs from the text on screen.
            if (dateString.value != currentDateToString) {
                keyboard?.hide()
                showDatePicker.value = false
            }
            // Written on every non-null pick, so the field text ends equal to the formatted date.
            dateString.value = currentDateToString
        }
    }

    // A null pick falls back to priority 2.
    val onPrioritySelected: (Int?) -> Unit = { priority ->
        selectedPriority.value = priority ?: 2
    }
    val onPriorityClick = {
        keyboard?.hide()
        showPriorityDialog.value = !showPriorityDialog.value
    }
    // A null pick falls back to stage 1.
    val onStageSelected: (Int?) -> Unit = { stage ->
        selectedStageIndex.value = stage ?: 1
    }
    val onStageClick = {
        keyboard?.hide()
        showStageDialog.value = !showStageDialog.value
    }

    // Placeholder text, also used when the chosen id has no entry in the loaded list.
    val labelSelectSelection = stringResource(R.string.label_select_selection)
    val selectedResponsibleName = remember { mutableStateOf(labelSelectSelection) }

    // The responsibles are requested again on every press, including the press that closes the
    // dialog.
    val onResponsibleClick = {
        viewModel.emitEvent(EditActionEvent.GetResponsibles)
        keyboard?.hide()
        showResponsibleDialog.value = !showResponsibleDialog.value
    }
    // A null id resets the choice to -1L while the shown name still takes the given string.
    val onResponsibleSelected: (Long?, String) -> Unit = { id, name ->
        selectedResponsibleId.value = id ?: -1L
        selectedResponsibleName.value = name
    }

    // copy changes only the filter and leaves the loaded users as they are.
    val responsibleUiList = remember { mutableStateOf(ResponsibleUiList()) }
    val onFilterChange = { value: String ->
        responsibleUiList.value = responsibleUiList.value.copy(filter = value)
    }

    fun fillResponsibleName(list: ResponsibleUiList) {
        // A name lookup happens only for a positive id; an unknown id shows the placeholder.
        if (selectedResponsibleId.value > 0L) {
            val responsibleUi = list.usersList.firstOrNull { it.id == selectedResponsibleId.value }
            selectedResponsibleName.value = responsibleUi?.name ?: labelSelectSelection
        }
    }

    // The constant key makes this run once each time the screen enters composition, so the dialog
    // has data before its first opening.
    LaunchedEffect(true) {
        viewModel.emitEvent(EditActionEvent.GetResponsibles)
    }

    val responsibles = viewModel.responsibles.collectAsState().value
    // Read during composition: each recomposition that sees a Success result puts the loaded data
    // into the holder and looks the name up again.
    if (responsibles is UiResult.Success) {
        responsibleUiList.value = responsibles.data
        fillResponsibleName(responsibles.data)
    }

    // isNotBlank rejects whitespace, so a title of three spaces shows the required marker and
    // focuses the field instead of saving.
    val onSaveClick: () -> Unit = {
        keyboard?.hide()
        if (title.value.isNotBlank()) {
            // The result arrives through saveActionFlow.
            coroutineScope.launch(Dispatchers.IO) {
                // The event is emitted from a coroutine on the IO dispatcher; nothing here waits
                // for it.
                viewModel.emitEvent(
                    EditActionEvent.SaveData(
                        title = title.value,
                        description = description.value,
                        dueDate = dateSelected.value,
                        selectedPriority = selectedPriority.value,
                        selectedResponsibleId = selectedResponsibleId.value,
                        selectedStageIndex = selectedStageIndex.value
                    )
                )
            }
        } else {
            showRequiredTitleFill.value = true
            titleFocusRequester.requestFocus()
        }
    }

    // The view model builds each file manager intent; attachments added there are counted when
    // this screen resumes.
    val onAttachmentClick: () -> Unit = {
        context.startActivity(viewModel.getFileManagerActivityIntent(context))
    }
    val onFileFabClick: () -> Unit = {
        context.startActivity(viewModel.getFileManagerActivityIntentToAttachFiles(context))
    }
    val onCameraFabClick: () -> Unit = {
        context.startActivity(viewModel.getFileManagerActivityIntentToCamera(context))
    }

    val onConfirmDeleteDialogCancelClick: () -> Unit = {
        keyboard?.hide()
        showConfirmDeleteDialog.value = false
    }
    // Confirming in the back dialog discards the edits and closes the screen without saving.
    val onConfirmBackDialogDeleteClick: () -> Unit = { finishActivity() }
    // The screen closes only after deleteActionFlow reports Success.
    val onConfirmDeleteDialogDeleteClick: () -> Unit = {
        viewModel.emitEvent(EditActionEvent.Delete)
    }
    // Cancel only closes the dialog and keeps the edits.
    val onConfirmBackDialogCancelClick: () -> Unit = {
        keyboard?.hide()
        showConfirmBackDialog.value = false
    }

    // Back asks for confirmation when any field differs from the loaded action; otherwise the
    // screen closes directly.
    val onBackClick: () -> Unit = {
        keyboard?.hide()
        if (title.value != initialAction.title ||
            description.value != initialAction.description ||
            dateSelected.value != initialAction.dueDate ||
            selectedPriority.value != initialAction.priority ||
            selectedResponsibleId.value != (initialAction.responsibleId ?: -1L) ||
            selectedStageIndex.value != initialAction.step ||
            attachCountMedia.value != initialCountMedia
        ) {
            // A single differing field is enough to ask; the dialog's discard choice then finishes
            // without saving.
            showConfirmBackDialog.value = true
        }
        if (!showConfirmBackDialog.value) {
            // Reads the flag rather than the comparison, so the screen stays open while a
            // confirmation is showing.
            finishActivity()
        }
    }

    // Delete is confirmed first; the Delete event is emitted only from the dialog's confirm
    // button.
    val onDeleteClick: () -> Unit = {
        keyboard?.hide()
        showConfirmDeleteDialog.value = true
    }

    // Remembered, so the host and its queued messages outlive recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the message is dismissed, so it runs in its own coroutine and
    // the caller returns at once.
    val showSnackBar = { message: String ->
        keyboard?.hide()
        coroutineScope.launch { snackbarHostState.showSnackbar(message = message) }
    }

    // A successful delete closes the screen directly, without the back confirmation.
    if (viewModel.deleteActionFlow.collectAsState().value is UiResult.Success) {
        finishActivity()
    }

    // Runs on every resume, so attachments added in the file manager or camera are counted.
    LifecycleResumeEffect(null) {
        // Asks for a fresh count, which arrives through actionFilesCount.
        viewModel.emitEvent(EditActionEvent.GetAttachFilesCount)
        // LifecycleResumeEffect requires its block to end with the result that runs on pause or
        // disposal; it is built here from the effect scope.
        EditActionScreenPauseOrDisposeEffect(this)
    }

    val saving = stringResource(id = R.string.saving)
    val savingErrorMessage = stringResource(id = R.string.saving_error_message)
    // The save result is read during composition, so the branches below run in the composition
    // that first sees it.
    val saveResult = viewModel.saveActionFlow.collectAsState().value
    // On a successful save the list screen is opened with this action's context and this screen
    // finishes.
    if (saveResult is UiResult.Success) {
        // The snackbar, the new list screen and finishing all start in that same composition.
        showSnackBar(saving)
        context.startActivity(
            ActionsListActivity.getIntentFromCreateAction(
                context = context,
                areaName = viewModel.areaName,
                subareaName = viewModel.subareaName,
                itemName = viewModel.itemName,
                itemId = viewModel.itemId,
                checklistResponseId = viewModel.checklistResponseId,
                checklistId = viewModel.checklistId,
                unitId = viewModel.unitId,
                categoryId = viewModel.areaId,
                useAppGalery = viewModel.useAppGallery
            )
        )
        finishActivity()
    }
    // A failed save only shows the message; the form stays open with its edits.
    if (saveResult is UiResult.Error) showSnackBar(savingErrorMessage)

    // System back goes through the same change check as the top-bar arrow.
    BackHandler { onBackClick() }

    // The top bar's arrow, close and check icons run onBackClick, onDeleteClick and onSaveClick
    // through their wrapper classes, and the content gets every state holder, so it reads and
    // writes the same values these handlers use.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarBackAndActions(
                containerColor = systemColor,
                title = stringResource(R.string.title_edit_action),
                backIcon = TopBarActionIcon(
                    imageVector = Icons.Filled.ArrowBack,
                    onClick = EditActionScreenBackClick(onBackClick),
                    testTag = "Back_TopBarActionIcon"
                ),
                actionIcons = listOf(
                    TopBarActionIcon(
                        imageVector = Icons.Filled.Close,
                        onClick = EditActionScreenDeleteClick(onDeleteClick),
                        testTag = "Close_TopBarActionIcon"
                    ),
                    TopBarActionIcon(
                        imageVector = Icons.Filled.Check,
                        onClick = EditActionScreenSaveClick(onSaveClick),
                        testTag = "Check_TopBarActionIcon"
                    )
                )
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, Modifier.testTag("SNACKBAR"))
        },
        containerColor = Color.White
    ) { innerPadding ->
        CreateActionScreenContent(
            areaNameInput = viewModel.areaName,
            subareaNameInput = viewModel.subareaName,
            itemNameInput = viewModel.itemName,
            onDetailsClick = onDetailsClick,
            systemColor = systemColor,
            titleFocusRequester = titleFocusRequester,
            datePickerState = datePickerState,
            onClockClick = onClockClick,
            onClockRemoveClick = onClockRemoveClick,
            onPriorityClick = onPriorityClick,
            onStageClick = onStageClick,
            onResponsibleClick = onResponsibleClick,
            onPrioritySelected = onPrioritySelected,
            onStageSelected = onStageSelected,
            onResponsibleSelected = onResponsibleSelected,
            onConfirmDeleteDialogCancelClick = onConfirmDeleteDialogCancelClick,
            onConfirmDeleteDialogDeleteClick = onConfirmDeleteDialogDeleteClick,
            onConfirmBackDialogCancelClick = onConfirmBackDialogCancelClick,
            onConfirmBackDialogDeleteClick = onConfirmBackDialogDeleteClick,
            onAttachmentClick = onAttachmentClick,
            voiceInputEnabled = voiceInputEnabled,
            verticalOrientation = isPortrait,
            onCameraFabClick = onCameraFabClick,
            onFileFabClick = onFileFabClick,
            useAppGallery = viewModel.useAppGallery,
            detailsOpened = detailsOpened,
            title = title,
            showRequiredTitleFill = showRequiredTitleFill,
            description = description,
            dateString = dateString,
            showDatePicker = showDatePicker,
            selectedPriority = selectedPriority,
            showPriorityDialog = showPriorityDialog,
            selectedStageIndex = selectedStageIndex,
            showStageDialog = showStageDialog,
            selectedResponsibleId = selectedResponsibleId,
            showResponsibleDialog = showResponsibleDialog,
            responsibleUiList = responsibleUiList,
            selectedResponsibleName = selectedResponsibleName,
            showConfirmDeleteDialog = showConfirmDeleteDialog,
            showConfirmBackDialog = showConfirmBackDialog,
            attachCountMedia = attachCountMedia,
            onTitleChange = EditActionScreenTitleChange(onTitleChange),
            onDescriptionChange = EditActionScreenDescriptionChange(onDescriptionChange),
            onFilterChange = EditActionScreenFilterChange(onFilterChange),
        )(innerPadding)
    }
}
