/*
 * Renders the screen for creating an action: the title, description, due date, priority, stage and
 * responsible person are kept in remembered state and passed, with their handlers, to
 * CreateActionScreenContent inside a Scaffold. Saving sends these fields to
 * CreateActionViewModel.saveAction. When saveActionFlow reports success, the returned id is stored
 * and the view model's flags decide whether to open the actions list or a file manager screen.
 * Attachment buttons on an action with no id yet set such a flag and save first, so navigation
 * waits for the save result. A date picked in the dialog goes through millisToDate into
 * dateSelected, and then into the displayed dateString.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import app.ui.common.CommonScreen
import validation.brazil.formatLocalizedWithDayOffset
import kotlinx.coroutines.launch
import br.com.rz2.checklistfacil.utils.DefaultLanguageProvider
import ui.result.UiResult
import app.ui.theme.defaultSystemColor
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import kotlin.math.min

/*
 * The CreateActionScreen composable: it builds the screen's local state,
 * the event handlers for its fields and dialogs, the date and snackbar logic,
 * and the scaffold that lays the screen out.
 */
@OptIn(
    ExperimentalComposeUiApi::class,
    ExperimentalMaterial3Api::class
)
@Composable
fun CreateActionScreen(
    systemColor: Color = defaultSystemColor(),
    areaNameInput: String = "",
    subareaNameInput: String = "",
    itemNameInput: String = "",
    finishActivity: () -> Unit = {},
    showPreviewDatePicker: Boolean? = null,
    showPreviewDetailsOpened: Boolean? = null,
    showPreviewAreaName: String? = null,
    showPreviewSubareaName: String? = null,
    showPreviewItemName: String? = null,
    useAppGallery: Boolean = true,
    voiceInputEnabled: Boolean = false
) {

    val viewModel: CreateActionViewModel = viewModel()

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    // Supplies the default locale's language code to formatLocalizedWithDayOffset; each call in
    // this file passes an offset of 0.
    val localeProvider = object : DefaultLanguageProvider {
        override fun getDefaultLanguage(): String = Locale.getDefault().language
    }

    val initialDateLong: Long
    var currentDateLong: Long
    var currentDateToString: String

    // The deprecated java.util.Date setters normalize out-of-range fields, so stepping a day past
    // the end of a month rolls into the next month. The result is initialDate at the start of
    // yesterday and currentDate at the start of tomorrow, both in local time. Milliseconds are not
    // cleared.
    val initialDate = Date()
    initialDate.apply {
        hours = 0
        minutes = 0
        seconds = 0
    }
    val currentDate = Date()
    currentDate.date += 1
    currentDate.apply {
        hours = 0
        minutes = 0
        seconds = 0
    }
    initialDate.date -= 1
    initialDateLong = initialDate.time
    currentDate.formatLocalizedWithDayOffset(localeProvider, 0)
    currentDateToString = currentDate.formatLocalizedWithDayOffset(localeProvider, 0)
    currentDateLong = currentDate.time

    // The due date text starts as tomorrow's formatted date. This matches the picker's initial
    // selection, so the first date effect below leaves it unchanged.
    val dateString = remember { mutableStateOf(currentDate.formatLocalizedWithDayOffset(localeProvider, 0)) }
    val showDatePicker = remember { mutableStateOf(false) }
    val titleFocusRequester = remember { FocusRequester() }
    val title = remember { mutableStateOf("") }
    val showRequiredTitleFill = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf("") }
    val areaName = remember { mutableStateOf("") }
    val subareaName = remember { mutableStateOf("") }
    val itemName = remember { mutableStateOf("") }
    val detailsOpened = remember { mutableStateOf(false) }
    val showPriorityDialog = remember { mutableStateOf(false) }
    // Priority starts at 2 and the stage index at 1; onPrioritySelected and onStageSelected fall
    // back to these same values when handed null.
    val selectedPriority = remember { mutableStateOf(2) }
    val showStageDialog = remember { mutableStateOf(false) }
    val selectedStageIndex = remember { mutableStateOf(1) }
    // remember keeps only the first composition's value, so selectedResponsibleName starts with
    // this string and later reads of the resource do not reset it.
    val defaultResponsibleName = stringResource(id = 2132018501)
    val showResponsibleDialog = remember { mutableStateOf(false) }
    val isRemoveClock = remember { mutableStateOf(false) }
    // -1 is the id kept when no responsible is chosen; onResponsibleSelected also maps a null id
    // to -1.
    val selectedResponsibleId = remember { mutableStateOf(-1L) }
    val selectedResponsibleName = remember { mutableStateOf(defaultResponsibleName) }
    val responsibleUiList = remember { mutableStateOf(ResponsibleUiList()) }
    val showConfirmBackDialog = remember { mutableStateOf(false) }
    val showConfirmDeleteDialog = remember { mutableStateOf(false) }

    // Input is cut to its first 255 characters, so a 300-character paste keeps only 255. Any
    // non-empty value also clears the required-title marker set by onSaveClick.
    val onTitleChange = { newValue: String ->
        if (newValue.isNotEmpty()) showRequiredTitleFill.value = false
        title.value = newValue.substring(0, min(255, newValue.length))
    }
    // Descriptions are capped at 5000 characters in the same way.
    val onDescriptionChange = { newValue: String ->
        description.value = newValue.substring(0, min(5000, newValue.length))
    }
    val onDetailsClick = {
        detailsOpened.value = !detailsOpened.value
    }
    val snackbarHostState = remember { SnackbarHostState() }

    val onPriorityClick = {
        keyboardController?.hide()
        showPriorityDialog.value = !showPriorityDialog.value
    }
    val onStageClick = {
        keyboardController?.hide()
        showStageDialog.value = !showStageDialog.value
    }
    // The responsible list is fetched again only when the dialog is about to open, not when it
    // closes.
    val onResponsibleClick = {
        keyboardController?.hide()
        if (!showResponsibleDialog.value) viewModel.getResponsibles()
        showResponsibleDialog.value = !showResponsibleDialog.value
    }
    val onFilterChange = { filter: String ->
        responsibleUiList.value = responsibleUiList.value.copy(filter)
    }

    // A constant key runs this once when the screen enters composition, so responsibles are
    // requested before the dialog is first opened.
    LaunchedEffect(true) {
        viewModel.getResponsibles()
    }

    // The picker works in UTC midnights, so tomorrow's local day is re-expressed as 00:00 UTC on
    // the same calendar day. For example, in a UTC-3 zone, tomorrow at local 00:00 is 03:00 UTC;
    // toLocalDate gives tomorrow's local day, and atStartOfDay(UTC) moves it to 00:00 UTC.
    val datePickerState =
        rememberDatePickerState(initialSelectedDateMillis = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // A day can be chosen when its UTC midnight is later than yesterday's local
                    // start. In a UTC-3 zone, yesterday's local start is 03:00 UTC yesterday, so
                    // yesterday's 00:00 UTC is rejected and today's is accepted.
                    return utcTimeMillis > initialDateLong
                }
            })
    val dateSelected = remember {
        mutableStateOf<Date?>(null)
    }
    // The picker reports the chosen day as UTC midnight; it is read in UTC and taken at local midnight,
    // as app.ui.datepicker.DatePicker does. Days before the first selectable one fall back to the current date
    val millisToDate: (Long) -> Date = {
        val date = Date.from(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())
        if (date.time >= initialDateLong) Date(date.time) else Date(currentDateLong)
    }

    // Runs whenever the picker's selection changes. A null selection, as set by
    // onClockRemoveClick, changes nothing. While isRemoveClock is true, the selection is turned
    // into a null date.
    LaunchedEffect(
        key1 = datePickerState.selectedDateMillis,
    ) {
        datePickerState.selectedDateMillis?.let { state ->
            dateSelected.value = if (isRemoveClock.value) null else millisToDate(state)
        }
    }

    // Keyed on the chosen Date, so it runs once per new pick. It writes to the currentDateToString
    // local captured from the composition that launched it.
    LaunchedEffect(key1 = dateSelected.value) {
        dateSelected.value?.let { date ->
            val datePicked = date.formatLocalizedWithDayOffset(localeProvider, 0)
            if (datePicked != currentDateToString) {
                currentDateToString = datePicked
            }
            // A formatted day that differs from the one shown means the user picked a new date, so
            // the dialog closes and the keyboard hides. Picking the day already shown leaves the
            // dialog open.
            if (dateString.value != currentDateToString) {
                keyboardController?.hide()
                showDatePicker.value = false
            }
            dateString.value = currentDateToString
        }
    }

    val onClockClick: () -> Unit = {
        keyboardController?.hide()
        showDatePicker.value = !showDatePicker.value
        isRemoveClock.value = false
    }
    // Clears the due date everywhere it is held, so onSaveClick passes a null date. isRemoveClock
    // stays true until onClockClick resets it, and the date effect reads it in the meantime.
    val onClockRemoveClick: () -> Unit = {
        keyboardController?.hide()
        dateString.value = ""
        dateSelected.value = null
        isRemoveClock.value = true
        showDatePicker.value = false
        currentDateToString = ""
        datePickerState.selectedDateMillis = null
    }

    // These assignments run on every recomposition, so the inputs, or the preview values applied
    // just after them, overwrite whatever the state held.
    areaName.value = areaNameInput
    subareaName.value = subareaNameInput
    itemName.value = itemNameInput
    // Preview values, when given, replace the inputs
    showPreviewDatePicker?.let { showDatePicker.value = it }
    showPreviewDetailsOpened?.let { detailsOpened.value = it }
    showPreviewAreaName?.let { areaName.value = it }
    showPreviewSubareaName?.let { subareaName.value = it }
    showPreviewItemName?.let { itemName.value = it }

    val onPrioritySelected: (Int?) -> Unit = {
        selectedPriority.value = it ?: 2
    }
    val onStageSelected: (Int?) -> Unit = {
        selectedStageIndex.value = it ?: 1
    }
    val onResponsibleSelected: (Long?, String) -> Unit = { id, _name ->
        selectedResponsibleId.value = id ?: -1L
        selectedResponsibleName.value = _name
    }

    // Checked during composition: once the delete result is a success, the screen finishes.
    if (viewModel.deleteActionFlow.collectAsState().value is UiResult.Success) {
        finishActivity()
    }

    val onConfirmBackDialogCancelClick = {
        keyboardController?.hide()
        showConfirmBackDialog.value = false
    }
    // An id of 0 means the action has no saved record, so the screen finishes at once;
    // deleteAction is called in both cases. The back-dialog delete handler below follows the same
    // steps.
    val onConfirmDeleteDialogDeleteClick = {
        if (viewModel.actionId == 0L) {
            finishActivity()
        }
        viewModel.deleteAction()
    }
    val onConfirmDeleteDialogCancelClick = {
        keyboardController?.hide()
        showConfirmDeleteDialog.value = false
    }
    val onConfirmBackDialogDeleteClick = {
        if (viewModel.actionId == 0L) {
            finishActivity()
        }
        viewModel.deleteAction()
    }
    // Leaves without asking only when the title and description are blank and no action has been
    // saved (an id of 0 or less); otherwise the back-confirmation dialog opens.
    val onBackClick = {
        keyboardController?.hide()
        if (title.value.isBlank() && description.value.isBlank() && viewModel.actionId <= 0L) {
            finishActivity()
        } else {
            showConfirmBackDialog.value = true
        }
    }
    // Uses the same emptiness test as onBackClick, but opens the delete-confirmation dialog
    // instead.
    val onDeleteClick = {
        keyboardController?.hide()
        if (title.value.isBlank() && description.value.isBlank() && viewModel.actionId <= 0L) {
            finishActivity()
        } else {
            showConfirmDeleteDialog.value = true
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, so it is launched in the screen's
    // coroutine scope rather than awaited here.
    val showSnackBar: (String) -> Unit = { _message ->
        keyboardController?.hide()
        coroutineScope.launch { snackbarHostState.showSnackbar(_message) }
    }
    val stringActionSavedSuccess = stringResource(id = R.string.action_saved_success)
    val stringActionSavedError = stringResource(id = R.string.action_saved_error)
    val context = LocalContext.current
    // Read on every recomposition. On success, the returned id becomes viewModel.actionId, which
    // later switches the attachment handlers to opening their screens directly.
    viewModel.saveActionFlow.collectAsState().value.let {
        if (it is UiResult.Success) {
            viewModel.actionId = it.data
            // shouldCloseScreen takes priority over the navigation flags. In that case, a success
            // snackbar is shown, the actions list is opened with the area, subarea, item and
            // view-model ids, and this screen finishes.
            if (viewModel.shouldCloseScreen) {
                showSnackBar(stringActionSavedSuccess)
                context.startActivity(
                    ActionsListActivity.getIntentFromCreateAction(
                        context,
                        areaName.value,
                        subareaName.value,
                        itemName.value,
                        itemId = viewModel.itemId,
                        checklistResponseId = viewModel.checklistResponseId,
                        checklistId = viewModel.checklistId.toLong(),
                        unitId = viewModel.unitId.toLong(),
                        categoryId = viewModel.areaId,
                        useAppGalery = viewModel.useAppGallery
                    )
                )
                finishActivity()
            } else if (viewModel.shouldNavigateToCamera) {
                // Each navigation flag is cleared before its activity starts. Because the flow
                // still holds the same Success on later recompositions, an uncleared flag would
                // start the activity again.
                viewModel.shouldNavigateToCamera = false
                viewModel.getFileManagerActivityIntentToCamera(context).also(context::startActivity)
            } else if (viewModel.shouldNavigateToAttachFiles) {
                viewModel.shouldNavigateToAttachFiles = false
                viewModel.getFileManagerActivityIntentToAttachFiles(context)
                    .also(context::startActivity)
            } else if (viewModel.shouldNavigateToFileManager) {
                viewModel.shouldNavigateToFileManager = false
                viewModel.getFileManagerActivityIntent(context).also(context::startActivity)
            }
        }
        if (it is UiResult.Error) {
            // Keyed on the error value, so the snackbar appears once per error, not on every
            // recomposition.
            LaunchedEffect(it) { showSnackBar(stringActionSavedError) }
        }
    }

    // Like the camera and attachment handlers, this flag is set only when the action must be
    // saved first.
    val onFileFabClick: () -> Unit = {
        if (viewModel.actionId < 1L) {
            viewModel.shouldNavigateToAttachFiles = true
            viewModel.saveAction()
        } else {
            viewModel.getFileManagerActivityIntentToAttachFiles(context).also(context::startActivity)
        }
    }
    // An id below 1 means nothing has been saved yet. The camera flag is set and saveAction is
    // called, and the save-success branch above opens the camera screen. Once an id exists, the
    // screen opens directly.
    val onCameraFabClick: () -> Unit = {
        if (viewModel.actionId < 1) {
            viewModel.shouldNavigateToCamera = true
            viewModel.saveAction()
        } else {
            viewModel.getFileManagerActivityIntentToCamera(context).also(context::startActivity)
        }
    }
    // Follows the same save-then-open path as the camera button, but through
    // shouldNavigateToFileManager and the general file manager intent.
    val onAttachmentClick: () -> Unit = {
        if (viewModel.actionId < 1) {
            viewModel.shouldNavigateToFileManager = true
            viewModel.saveAction()
        } else {
            viewModel.getFileManagerActivityIntent(context).also(context::startActivity)
        }
    }

    // The content receives the responsibles list from the view model's state and copies it into
    // responsibleUiList each time this block runs.
    CommonScreen(
        state = viewModel.responsibles.collectAsState().value,
    ) { _responsibleUiList ->
        responsibleUiList.value = _responsibleUiList
        val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
        // Keyed on the handler instance, so a new wrapper is built only when that instance
        // changes; the file button below is wrapped the same way.
        val rememberedOnCameraFabClick = remember(onCameraFabClick) { { onCameraFabClick() } }
        val rememberedOnFileFabClick = remember(onFileFabClick) { { onFileFabClick() } }
        // A blank title shows the required marker and moves focus to the title field. Otherwise
        // all fields are saved, and the date is null when it was removed.
        val onSaveClick: () -> Unit = {
            keyboardController?.hide()
            if (title.value.isBlank()) {
                showRequiredTitleFill.value = true
                coroutineScope.launch { titleFocusRequester.requestFocus() }
            } else {
                viewModel.saveAction(
                    title.value,
                    description.value,
                    dateSelected.value,
                    selectedPriority.value,
                    selectedResponsibleId.value,
                    selectedStageIndex.value
                )
            }
        }
        // Holds the last successful attachment count; loading and error results leave the previous
        // count in place.
        val filesCount = remember { mutableStateOf(0) }
        viewModel.actionFilesCount.collectAsState().value.let {
            if (it is UiResult.Success) {
                filesCount.value = it.data
            }
        }
        // Requests the count again on every resume, including the return from a camera or file
        // manager activity started by this screen.
        LifecycleResumeEffect(null) {
            viewModel.getAttachFilesCount()
            onPauseOrDispose { }
        }
        val rememberedOnBackClick = remember(onBackClick) { { onBackClick() } }
        // System back goes through the same confirmation logic as the top bar's back button.
        BackHandler(onBack = rememberedOnBackClick)
        // The composable returned by CreateActionScreen16_4 is called immediately to draw the top
        // bar, which receives the back, delete and save handlers.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CreateActionScreen16_4(
                    systemColor = systemColor,
                    onBackClick = onBackClick,
                    onDeleteClick = onDeleteClick,
                    onSaveClick = onSaveClick
                )()
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.White,
        ) {
            // The content receives the screen's state holders themselves, not their values, so its
            // dialogs and fields can update them. It is then called with the Scaffold's padding
            // values.
            CreateActionScreenContent(
                areaNameInput = areaNameInput,
                subareaNameInput = subareaNameInput,
                itemNameInput = itemNameInput,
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
                onCameraFabClick = rememberedOnCameraFabClick,
                onFileFabClick = rememberedOnFileFabClick,
                useAppGallery = useAppGallery,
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
                attachCountMedia = filesCount,
                onTitleChange = onTitleChange,
                onDescriptionChange = onDescriptionChange,
                onFilterChange = onFilterChange,
            )(it)
        }
    }
}
