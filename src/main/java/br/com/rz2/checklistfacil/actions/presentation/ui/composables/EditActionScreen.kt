/*
 * Builds the edit-action screen as one composable whose form state lives in `remember`ed values
 * seeded from `initialAction`, while the view model supplies responsibles, the attachment count,
 * and the save and delete results as state flows read on every recomposition. User input flows
 * through the local lambdas, which clamp or default values before storing them. The date field is
 * driven by the Material3 date picker through three chained effects: picker selection, then
 * `dateSelected`, then `dateString`. Saving emits one `Save` event carrying every field; a
 * successful save or delete finishes the activity. Back navigation compares current values with
 * `initialAction` and asks for confirmation only when something changed.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList
import br.com.rz2.checklistfacil.actions.presentation.ui.activities.ActionsListActivity
import br.com.rz2.checklistfacil.actions.presentation.ui.composables.components.FabAttachmentActionScreen
import br.com.rz2.checklistfacil.actions.presentation.uimodels.EditActionEvent
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.EditActionViewModel
import br.com.rz2.checklistfacil.core.ResultState
import br.com.rz2.checklistfacil.designsystem.components.ChecklistFacilTopBar
import br.com.rz2.checklistfacil.designsystem.components.TopBarAction
import br.com.rz2.checklistfacil.designsystem.theme.PrimaryColor
import br.com.rz2.checklistfacil.utils.DefaultLanguageProvider
import br.com.rz2.checklistfacil.utils.toFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * Every parameter has a default, so the composable can be called with no arguments; the caller
 * supplies `finishActivity`, which every exit path uses, whether after a save, a delete or a back
 * press.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditActionScreen(
    systemColor: Color = PrimaryColor,
    finishActivity: () -> Unit = {},
    initialAction: ActionEntity = ActionEntity(
        title = "Título Preview",
        description = "Descrição Preview"
    ),
    viewModel: EditActionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val isPortrait =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val coroutineScope = rememberCoroutineScope()

    val showResponsibleDialog = remember { mutableStateOf(false) }
    val showPriorityDialog = remember { mutableStateOf(false) }
    val showStageDialog = remember { mutableStateOf(false) }
    val showConfirmDeleteDialog = remember { mutableStateOf(false) }
    val showConfirmBackDialog = remember { mutableStateOf(false) }

    // Supplies the device locale's language to `toFormat`, so every displayed date uses the
    // current default locale.
    val defaultLanguageProvider = object : DefaultLanguageProvider {
        override fun getDefaultLanguage(): String {
            return Locale.getDefault().language
        }
    }

    // Without a due date, tomorrow at midnight is used as the starting date
    val dueDateSelected = initialAction.dueDate ?: Date().apply {
        date += 1
        hours = 0
        minutes = 0
        seconds = 0
    }

    val title = remember { mutableStateOf(initialAction.title) }
    val description = remember { mutableStateOf(initialAction.description) }
    // The field starts empty when there is no due date, even though the picker is preset to
    // tomorrow through `dueDateSelected`.
    val dateString = remember {
        mutableStateOf(
            if (initialAction.dueDate == null) ""
            else dueDateSelected.toFormat(defaultLanguageProvider)
        )
    }
    val selectedPriority = remember { mutableStateOf(initialAction.priority) }
    val selectedStageIndex = remember { mutableStateOf(initialAction.step) }
    // -1 marks "no responsible"; `fillResponsibleName` only looks up ids above zero, so the
    // placeholder label stays for this value.
    val selectedResponsibleId =
        remember { mutableStateOf(initialAction.responsibleId ?: -1L) }
    val attachCountMedia = remember { mutableStateOf(0) }
    // The view model's file count is copied into `attachCountMedia` on every recomposition, so the
    // local value always follows the flow.
    val initialCountMedia = viewModel.actionFilesCount.collectAsState().value
    attachCountMedia.value = initialCountMedia

    val detailsOpened = remember { mutableStateOf(false) }

    val onDetailsClick = {
        detailsOpened.value = !detailsOpened.value
    }

    val titleFocusRequester = remember { FocusRequester() }
    val showRequiredTitleFill = remember { mutableStateOf(false) }

    // Typing any character clears the required-title marker. Input is cut to 255 characters, so
    // pasting 300 characters keeps the first 255.
    val onTitleChange = { newTitle: String ->
        if (newTitle.isNotEmpty()) showRequiredTitleFill.value = false
        title.value = newTitle.substring(
            startIndex = 0,
            min(255, newTitle.length)
        )
    }

    // Descriptions are capped at 5000 characters the same way; shorter text passes through
    // unchanged.
    val onDescriptionChange = { newDescription: String ->
        description.value = newDescription.substring(
            startIndex = 0,
            min(5000, newDescription.length)
        )
    }

    // Today's date with hours, minutes and seconds set to zero, taken as epoch millis. It is the
    // lower bound both for selectable picker days and for `millisToDate`.
    val initialDateLong =
        Date().apply {
            hours = 0
            minutes = 0
            seconds = 0
        }.time.toLong()

    // These are plain locals rather than remembered state, so every recomposition recomputes them
    // from `dueDateSelected`.
    var currentDateToString = dueDateSelected.toFormat(defaultLanguageProvider)
    var currentDateLong = dueDateSelected.time

    val isRemoveClock = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    val dateSelected = remember { mutableStateOf<Date?>(null) }

    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dueDateSelected.time,
        selectableDates = object : SelectableDates {
            // A picker day is enabled only when its millis are strictly greater than
            // `initialDateLong`.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis > initialDateLong
            }
        }
    )

    // Opening the picker resets `isRemoveClock`, so later picks fill `dateSelected` again after a
    // removal.
    val onClockClick = {
        keyboard?.hide()
        showDatePicker.value = !showDatePicker.value
        isRemoveClock.value = false
    }

    // Clears every piece of date state. Setting `isRemoveClock` makes the selection effect store
    // null if the picker reports a value before it is reopened.
    val onClockRemoveClick = {
        keyboard?.hide()
        dateString.value = ""
        dateSelected.value = null
        isRemoveClock.value = true
        showDatePicker.value = false
        currentDateToString = ""
        datePickerState.selectedDateMillis = null
    }

    // Picked dates move to the next day at midnight; earlier ones fall back to the current date
    val millisToDate = { millis: Long ->
        val time = Date(millis).apply {
            // `Date` setters are lenient, so adding a day to the last day of a month rolls into
            // the next month.
            date += 1
            hours = 0
            minutes = 0
            seconds = 0
        }.time
        if (time >= initialDateLong) Date(time) else Date(currentDateLong)
    }

    // Reruns whenever the picker selection changes. A null selection is skipped, so clearing the
    // date relies on `onClockRemoveClick`.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        datePickerState.selectedDateMillis?.let {
            dateSelected.value = if (isRemoveClock.value) null else millisToDate(it)
        }
    }

    // Runs on first composition. For an action without a due date it undoes the picker's preset
    // tomorrow, so no date is sent unless one is picked.
    LaunchedEffect(initialAction.dueDate) {
        if (initialAction.dueDate == null) {
            dateString.value = ""
            dateSelected.value = null
            currentDateToString = ""
            datePickerState.selectedDateMillis = null
        }
    }

    // Runs each time a new date is stored. When the formatted text differs from what is shown, the
    // picker and keyboard close; the field text is then set to the formatted date.
    LaunchedEffect(dateSelected.value) {
        dateSelected.value?.let { date ->
            val formattedDate = date.toFormat(defaultLanguageProvider)
            if (formattedDate != currentDateToString) {
                currentDateToString = formattedDate
            }
            if (dateString.value != currentDateToString) {
                keyboard?.hide()
                showDatePicker.value = false
            }
            dateString.value = currentDateToString
        }
    }

    // A null priority falls back to 2.
    val onPrioritySelected = { priority: Int? ->
        selectedPriority.value = priority ?: 2
    }

    val onPriorityClick = {
        keyboard?.hide()
        showPriorityDialog.value = !showPriorityDialog.value
    }

    // A null stage falls back to 1.
    val onStageSelected = { stage: Int? ->
        selectedStageIndex.value = stage ?: 1
    }

    val onStageClick = {
        keyboard?.hide()
        showStageDialog.value = !showStageDialog.value
    }

    // The placeholder is read once into remembered state and reused whenever the chosen
    // responsible id is not found in the list.
    val labelSelectSelection = stringResource(R.string.label_select_selection)
    val selectedResponsibleName = remember { mutableStateOf(labelSelectSelection) }

    // Responsibles are requested again on every tap, including the tap that closes the dialog.
    val onResponsibleClick = {
        viewModel.emitEvent(EditActionEvent.GetResponsibles)
        keyboard?.hide()
        showResponsibleDialog.value = !showResponsibleDialog.value
    }

    val onResponsibleSelected = { id: Long?, name: String ->
        selectedResponsibleId.value = id ?: -1L
        selectedResponsibleName.value = name
    }

    val responsibleUiList = remember { mutableStateOf(ResponsibleUiList()) }

    val onFilterChange = { value: String ->
        responsibleUiList.value = responsibleUiList.value.copy(
            filter = value
        )
    }

    // Resolves the name shown for the selected id. With id 7 and no user 7 in the list, the
    // placeholder label is shown.
    fun fillResponsibleName(list: ResponsibleUiList) {
        if (selectedResponsibleId.value > 0L) {
            val responsibleUi = list.usersList.filter {
                it.id == selectedResponsibleId.value
            }.firstOrNull()
            selectedResponsibleName.value = responsibleUi?.name ?: labelSelectSelection
        }
    }

    // The constant key makes this run once when the screen enters composition.
    LaunchedEffect(true) {
        viewModel.emitEvent(EditActionEvent.GetResponsibles)
    }

    // On each recomposition while the result is `Success`, the local list is replaced with the
    // loaded data and the selected name is resolved again.
    val responsibles = viewModel.responsibles.collectAsState().value
    if (responsibles is ResultState.Success) {
        responsibleUiList.value = responsibles.data
        fillResponsibleName(responsibles.data)
    }

    // A blank or whitespace-only title blocks saving: the required marker is shown and focus moves
    // to the title field. Otherwise one `Save` event with all current fields is emitted on the IO
    // dispatcher.
    val onSaveClick = {
        keyboard?.hide()
        if (title.value.isNullOrBlank().not()) {
            coroutineScope.launch(Dispatchers.IO) {
                viewModel.emitEvent(
                    EditActionEvent.Save(
                        title = title.value,
                        description = description.value,
                        dueDate = dateSelected.value,
                        priority = selectedPriority.value,
                        responsibleId = selectedResponsibleId.value,
                        step = selectedStageIndex.value
                    )
                )
            }
        } else {
            showRequiredTitleFill.value = true
            titleFocusRequester.requestFocus()
        }
    }

    // The three attachment handlers each start the activity whose intent the view model builds;
    // they differ only in which intent they request.
    val onAttachmentClick = {
        context.startActivity(
            viewModel.getFileManagerActivityIntent(context)
        )
    }

    val onFileFabClick = {
        context.startActivity(
            viewModel.getFileManagerActivityIntentToAttachFiles(context)
        )
    }

    val onCameraFabClick = {
        context.startActivity(
            viewModel.getFileManagerActivityIntentToCamera(context)
        )
    }

    val onConfirmDeleteDialogCancelClick = {
        keyboard?.hide()
        showConfirmDeleteDialog.value = false
    }

    // In the back-confirmation dialog, the delete choice discards the edits and closes the screen
    // without saving.
    val onConfirmBackDialogDeleteClick = { finishActivity() }

    // Deletion finishes only once `deleteActionFlow` reports `Success`, as checked further down.
    val onConfirmDeleteDialogDeleteClick = {
        viewModel.emitEvent(EditActionEvent.Delete)
    }

    val onConfirmBackDialogCancelClick = {
        keyboard?.hide()
        showConfirmBackDialog.value = false
    }

    // Each check below can only set the flag to true, because it is assigned only when its field
    // differs. If any field differs from `initialAction`, the confirmation dialog opens; if none
    // does, the activity finishes. A null responsible id is normalized to -1 so that an untouched
    // field compares equal.
    val onBackClick = {
        keyboard?.hide()

        if (title.value != initialAction.title) {
            showConfirmBackDialog.value = title.value != initialAction.title
        }

        if (description.value != initialAction.description) {
            showConfirmBackDialog.value = description.value != initialAction.description
        }

        if (dateSelected.value != initialAction.dueDate) {
            showConfirmBackDialog.value = dateSelected.value != initialAction.dueDate
        }

        if (selectedPriority.value != initialAction.priority) {
            showConfirmBackDialog.value = selectedPriority.value != initialAction.priority
        }

        if (selectedResponsibleId.value != (initialAction.responsibleId ?: -1L)) {
            showConfirmBackDialog.value =
                selectedResponsibleId.value != (initialAction.responsibleId ?: -1L)
        }

        if (selectedStageIndex.value != initialAction.step) {
            showConfirmBackDialog.value = selectedStageIndex.value != initialAction.step
        }

        if (attachCountMedia.value != initialCountMedia) {
            showConfirmBackDialog.value =
                attachCountMedia.value != initialCountMedia
        }

        if (!showConfirmBackDialog.value) {
            finishActivity()
        }
    }

    val onDeleteClick = {
        keyboard?.hide()
        showConfirmDeleteDialog.value = true
    }

    // Remembered so snackbars survive recomposition. `showSnackBar` launches in the composition's
    // coroutine scope because `showSnackbar` suspends.
    val snackbarHostState = remember { SnackbarHostState() }

    val showSnackBar = { message: String ->
        keyboard?.hide()

        coroutineScope.launch {
            snackbarHostState.showSnackbar(message = message)
        }
    }

    // Read in the composition body, so the activity finishes on the first recomposition after a
    // successful delete.
    if (viewModel.deleteActionFlow.collectAsState().value is ResultState.Success)
        finishActivity()

    // Runs on every resume, for example on returning from the file manager, so the attachment
    // count is refreshed. Nothing is done on pause.
    LifecycleResumeEffect(null) {
        viewModel.emitEvent(EditActionEvent.GetAttachFilesCount)
        onPauseOrDispose { }
    }

    val saving = stringResource(id = R.string.saving)
    val savingErrorMessage = stringResource(id = R.string.saving_error_message)
    // A successful save shows the saving message, opens the actions list with the view model's
    // context values and finishes. An error shows the error snackbar. Both checks run on every
    // recomposition while the result stays in that state.
    val saveResult = viewModel.saveActionFlow.collectAsState().value
    if (saveResult is ResultState.Success) {
        showSnackBar.invoke(saving)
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
                areaId = viewModel.areaId,
                useAppGallery = viewModel.useAppGallery
            )
        )
        finishActivity()
    }
    if (saveResult is ResultState.Error) showSnackBar.invoke(savingErrorMessage)

    // Routes the system back gesture through the same change check as the top-bar arrow.
    BackHandler { onBackClick.invoke() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ChecklistFacilTopBar(
                backgroundColor = systemColor,
                title = stringResource(R.string.title_edit_action),
                leftAction = TopBarAction(
                    imageVector = Icons.Filled.ArrowBack,
                    onClick = { onBackClick() },
                    testTag = "Back_TopBarActionIcon"
                ),
                firstRightAction = TopBarAction(
                    imageVector = Icons.Filled.Close,
                    onClick = { onDeleteClick() },
                    testTag = "Close_TopBarActionIcon"
                ),
                secondRightAction = TopBarAction(
                    imageVector = Icons.Filled.Check,
                    onClick = { onSaveClick() },
                    testTag = "Check_TopBarActionIcon"
                )
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, Modifier.testTag("SNACKBAR"))
        },
        containerColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Arguments are positional, so their order must match `CreateActionForm`'s parameter
            // list exactly; swapping two lambdas or booleans of the same type would still compile.
            CreateActionForm(
                viewModel.areaName,
                viewModel.subareaName,
                viewModel.itemName,
                detailsOpened.value,
                onDetailsClick,
                systemColor,
                title.value,
                showRequiredTitleFill.value,
                { onTitleChange(it) },
                titleFocusRequester,
                description.value,
                { onDescriptionChange(it) },
                datePickerState,
                dateString.value,
                showDatePicker.value,
                onClockClick,
                onClockRemoveClick,
                selectedPriority.value,
                onPriorityClick,
                showPriorityDialog.value,
                selectedStageIndex.value,
                onStageClick,
                showStageDialog.value,
                selectedResponsibleId.value,
                onResponsibleClick,
                showResponsibleDialog.value,
                responsibleUiList.value,
                selectedResponsibleName.value,
                onPrioritySelected,
                onStageSelected,
                onResponsibleSelected,
                { onFilterChange(it) },
                showConfirmDeleteDialog.value,
                onConfirmDeleteDialogCancelClick,
                onConfirmDeleteDialogDeleteClick,
                showConfirmBackDialog.value,
                onConfirmBackDialogCancelClick,
                onConfirmBackDialogDeleteClick,
                attachCountMedia.value,
                onAttachmentClick
            )
            // Placed after the form inside the `Box`, so it is drawn above it. In portrait it uses
            // the vertical layout.
            FabAttachmentActionScreen(
                modifier = Modifier,
                verticalOrientation = isPortrait,
                systemColor = systemColor,
                onCameraFabClick = onCameraFabClick,
                onFileFabClick = onFileFabClick,
                useAppGallery = viewModel.useAppGallery
            )
        }
    }
}

/**
 * Renders the screen with all default arguments: the preview title and description with the
 * primary color.
 */
@Preview
@Composable
private fun EditActionScreenPreview() {
    EditActionScreen()
}
