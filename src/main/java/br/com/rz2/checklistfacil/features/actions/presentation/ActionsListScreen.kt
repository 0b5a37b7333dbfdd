/*
 * Shows the actions recorded for one checklist item as a list, with an optional expandable header
 * of area, subarea and item names, a delete icon on each row and a floating button for adding one.
 * ActionsListScreen asks ActionsListViewModel for the list once on entry, collects its list and
 * delete flows, and passes the list state to CommonScreen, whose content lambda receives the
 * loaded ActionUiList and draws ActionsListBody. A delete goes through the view model, and a
 * successful delete triggers a fresh load. Opening the create or edit screen starts another
 * activity and then calls finishActivity, and a loaded list with no entries also closes the
 * screen.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiListItem
import app.ui.common.CommonAppBar
import app.ui.common.CommonScreen
import app.ui.components.Text13pxRoboto400
import app.checklist.expandables.ExpandableDetails
import floatingactions.CustomFloatingActionButton
import kotlinx.coroutines.launch
import ui.result.UiResult
import app.ui.theme.DefaultSystemColor
import app.ui.theme.DeleteIconColor

@Composable
fun ActionListItem(
    item: ActionUiListItem,
    onClick: (Long) -> Unit = {},
    onDeleteClick: (Long) -> Unit = {}
) {
    // A null id reaches both callbacks as 0, so the callers get the same value for a missing id
    // and for id 0.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { onClick(item.id ?: 0) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight takes all width left over after the icon, so long names wrap or shrink while
        // the delete icon stays at the row's end.
        Text13pxRoboto400(item.name, modifier = Modifier.weight(1f))
        // The icon has its own clickable inside the row's clickable, so a tap on it deletes
        // instead of opening the item.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "delete Action",
            modifier = Modifier.clickable { onDeleteClick(item.id ?: 0) },
            tint = DeleteIconColor
        )
    }
}

@Preview
@Composable
fun ActionListItemPreview() {
    ActionListItem(item = ActionUiListItem(id = 1, name = "Ação Exemplo"))
}

@Composable
fun ActionsListBody(
    areaName: String = "",
    subareaName: String = "",
    itemName: String = "",
    detailsOpened: Boolean = false,
    onDetailsClick: () -> Unit = {},
    systemColor: Color = DefaultSystemColor,
    onActionItemClick: (Long) -> Unit = {},
    onDeleteClick: (Long) -> Unit = {},
    actionUiList: ActionUiList = ActionUiList(),
    testTag: String = "ActionsListBody"
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(testTag),
    ) {
        // The header appears when at least one of the three names has visible text.
        if (shouldShowDetailsExpandable(areaName, subareaName, itemName)) {
            ExpandableDetails(
                detailsOpened,
                areaName,
                subareaName,
                itemName,
                { onDetailsClick() },
                systemColor
            )
        }

        // Rows are composed lazily as they scroll into view, with 16dp between them.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize()
                .testTag("ActionsListBodyColumn"),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so rows are identified by their position in the list.
            items(actionUiList.list) { actionItem ->
                ActionListItem(actionItem, onActionItemClick, onDeleteClick)
            }
        }
    }
}

@Preview
@Composable
fun ActionsListBodyEmptyPreview() {
    ActionsListBody()
}

@Preview
@Composable
fun ActionsListBodyPreview() {
    ActionsListBody(
        actionUiList = ActionUiList(
            listOf(
                ActionUiListItem(1, "Ação 01"),
                ActionUiListItem(2, "Ação 02"),
                ActionUiListItem(3, "Ação 03"),
                ActionUiListItem(4, "Ação 04")
            )
        )
    )
}

/**
 * Whitespace counts as blank: ("", " ", "M&M") gives true because of itemName, while ("", " ", "")
 * gives false.
 */
private fun shouldShowDetailsExpandable(
    areaName: String,
    subareaName: String,
    itemName: String
) = areaName.isNotBlank() ||
        subareaName.isNotBlank() ||
        itemName.isNotBlank()

@Composable
fun ActionsListScreen(
    systemColor: Color = DefaultSystemColor,
    areaNameInput: String = "",
    subareaNameInput: String = "",
    itemNameInput: String = "",
    onBackIconClick: () -> Unit = {},
    finishActivity: () -> Unit = {},
    voiceInputEnabled: Boolean = false,
    showPreviewDetailsOpened: Boolean? = null,
    showPreviewAreaName: String? = null,
    showPreviewSubareaName: String? = null,
    showPreviewItemName: String? = null
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so the same instance is
    // returned across recompositions.
    val viewModel: ActionsListViewModel = viewModel()

    val scope = rememberCoroutineScope()

    // These three values are overwritten on every composition below, so they always hold the
    // inputs or the preview overrides.
    var areaName by remember { mutableStateOf("") }
    var subareaName by remember { mutableStateOf("") }
    var itemName by remember { mutableStateOf("") }

    var detailsOpened by remember { mutableStateOf(false) }

    // Loading is only the initial value, because the collected flow value replaces it in the same
    // composition.
    var actionsListState by remember { mutableStateOf<UiResult<ActionUiList>>(UiResult.Loading) }

    // The key is constant, so the load starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(true) {
        viewModel.getActionsList()
    }

    // Each new emission of the list flow recomposes this function and replaces the displayed
    // state.
    actionsListState = viewModel.actionsListFlow.collectAsState().value

    // Reload the list once a delete has succeeded
    if (viewModel.deleteActionFlow.collectAsState().value is UiResult.Success) {
        // The status is reset before the reload so that the next recomposition no longer sees
        // Success; without this reset every recomposition would launch another reload.
        viewModel.setDeleteStatusLoading()
        scope.launch {
            viewModel.getActionsList()
        }
    }

    // The inputs are applied first and the preview overrides afterwards, so a non-null override
    // wins.
    areaName = areaNameInput
    subareaName = subareaNameInput
    itemName = itemNameInput

    if (showPreviewDetailsOpened != null) {
        // A non-null override also resets any toggle made through onDetailsClick on the next
        // composition.
        detailsOpened = showPreviewDetailsOpened
    }

    if (showPreviewAreaName != null) {
        areaName = showPreviewAreaName
    }

    if (showPreviewSubareaName != null) {
        subareaName = showPreviewSubareaName
    }

    if (showPreviewItemName != null) {
        itemName = showPreviewItemName
    }

    val context = LocalContext.current

    // The names are read when the button is clicked, so the create screen gets the values from the
    // latest composition. The view model's areaId is sent as categoryId.
    val onAddActionClick: () -> Unit = {
        context.startActivity(
            CreateActionActivity.getIntentFromActionsList(
                context = context,
                areaName = areaName,
                subareaName = subareaName,
                itemName = itemName,
                itemId = viewModel.itemId,
                checklistResponseId = viewModel.checklistResponseId,
                checklistId = viewModel.checklistId,
                unitId = viewModel.unitId,
                categoryId = viewModel.areaId,
                useAppGallery = viewModel.useAppGallery,
                voiceInputEnabled = voiceInputEnabled
            )
        )
        finishActivity()
    }

    // The edit screen receives the tapped action's id together with the same context ids that the
    // create screen gets.
    val onActionItemClick: (id: Long) -> Unit = { id ->
        context.startActivity(
            EditActionActivity.getIntentFromActionsList(
                context = context,
                actionId = id,
                areaName = areaName,
                subareaName = subareaName,
                itemName = itemName,
                useAppGallery = viewModel.useAppGallery,
                voiceInputEnabled = voiceInputEnabled,
                checklistId = viewModel.checklistId,
                unitId = viewModel.unitId,
                areaId = viewModel.areaId,
                itemId = viewModel.itemId,
                checklistResponseId = viewModel.checklistResponseId
            )
        )
        finishActivity()
    }

    // Deleting only calls the view model; the list refreshes through the delete-flow check above.
    val onDeleteClick: (id: Long) -> Unit = { id ->
        viewModel.deleteAction(id)
    }

    CommonScreen(actionsListState) {
        val actionList = it

        // When a reload returns no actions, for example after the last one is deleted, the screen
        // closes.
        if (actionList.list.isEmpty()) {
            finishActivity()
        }

        // The app bar's back arrow calls finishActivity directly.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CommonAppBar(
                    title = stringResource(id = R.string.action_plural),
                    systemColor = systemColor,
                    elevation = 0.dp,
                    startIcon = painterResource(id = R.drawable.ic_arrow_back_white_24dp),
                    onStartIconClick = finishActivity,
                    hasEndIcon = false
                )
            },
            floatingActionButton = {
                FabAddAction(systemColor, onClick = onAddActionClick)
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Toggling the header flips the remembered detailsOpened, which survives
                // recomposition.
                ActionsListBody(
                    areaName = areaNameInput,
                    subareaName = subareaNameInput,
                    itemName = itemNameInput,
                    detailsOpened = detailsOpened,
                    onDetailsClick = { detailsOpened = !detailsOpened },
                    systemColor = systemColor,
                    onActionItemClick = onActionItemClick,
                    onDeleteClick = onDeleteClick,
                    actionUiList = actionList
                )
            }
        }
    }
}

@Preview
@Composable
fun ActionsListScreenOpenDetailsPreview() {
    // Calls the body directly with the details open, so this preview needs no view model.
    ActionsListBody(areaName = "Loja Exemplo", subareaName = "Chocolates", itemName = "M&M", detailsOpened = true)
}

@Preview
@Composable
fun ActionsListScreenPreview() {
    // Draws the whole screen, which gets ActionsListViewModel through viewModel().
    ActionsListScreen()
}

@Composable
fun FabAddAction(systemColor: Color = DefaultSystemColor, onClick: () -> Unit = {}) {
    // The button takes the screen's system color, and the test tag lets UI tests find it.
    CustomFloatingActionButton(
        containerColor = systemColor,
        icon = Icons.Default.Add,
        onClick = onClick,
        testTag = "FAB_ADD_ACTIONS"
    )
}

@Preview
@Composable
fun FabAddActionPreview() {
    FabAddAction()
}
