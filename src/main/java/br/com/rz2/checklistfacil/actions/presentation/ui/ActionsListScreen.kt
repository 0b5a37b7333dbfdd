/*
 * Shows the list of actions tied to an item response and a button that opens the action creation
 * screen. ActionsListScreen gets ActionsListViewModel through Hilt, asks it once to load the list,
 * and mirrors the view model's actionsListFlow into a CommonScreenUiState that CommonScreen turns
 * into the Scaffold. ActionsListBody renders the optional area/subarea/item details header and a
 * lazy list of ActionListItem rows. The create flow passes the current names and the view model's
 * itemResponseId to CreateActionActivity and then calls finishActivity. The remaining composables
 * feed fixed data to these pieces for previews.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.actions.presentation.ui.activities.CreateActionActivity
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.ActionsListViewModel

/**
 * Entry composable for the list. Callers pass names and colors; the showPreview* arguments, when
 * not null, override the resolved state after the real inputs are applied.
 */
@Composable
fun ActionsListScreen(
    systemColor: Color = DefaultSystemColor,
    areaNameInput: String = "",
    subareaNameInput: String = "",
    itemNameInput: String = "",
    onBackIconClick: () -> Unit = {},
    finishActivity: () -> Unit = {},
    showPreviewDetailsOpened: Boolean? = null,
    showPreviewAreaName: String? = null,
    showPreviewSubareaName: String? = null,
    showPreviewItemName: String? = null,
) {
    Log.i("ActionsList", "ActionsListScreen:")
    Log.i("ActionsList", "_systemColor: $systemColor")
    // The view model comes from Hilt and is scoped to the current navigation or activity owner, so
    // it survives recomposition.
    val model = hiltViewModel<ActionsListViewModel>()
    rememberCoroutineScope()
    var actionsList by remember {
        mutableStateOf<CommonScreenUiState<ActionUiList>>(CommonScreenUiState.Loading)
    }
    // The key is the constant true, so the load starts once when the screen enters composition and
    // is not repeated on later recompositions.
    LaunchedEffect(true) {
        model.getActionsList()
    }
    val actionsListState by model.actionsListFlow
        .collectAsState()
    Log.i("ActionsList", "viewModel.actionsListFlow.collectAsState():")
    Log.i("ActionsList", "state: $actionsListState")
    // The state starts as Loading and is overwritten with the flow's latest value on every
    // recomposition, so it always follows the view model.
    actionsList = actionsListState
    var areaName by remember { mutableStateOf("") }
    var subareaName by remember { mutableStateOf("") }
    var itemName by remember { mutableStateOf("") }
    var detailsOpened by remember {
        mutableStateOf(false)
    }
    val onDetailsClick = { detailsOpened = !detailsOpened }

    // These run on every recomposition, so the caller's inputs replace any earlier value each
    // time.
    areaName = areaNameInput
    subareaName = subareaNameInput
    itemName = itemNameInput

    // The preview overrides run after the inputs, so they win. For example, with areaNameInput ""
    // and showPreviewAreaName "Loja", areaName ends up "Loja".
    showPreviewDetailsOpened?.let { detailsOpened = it }
    showPreviewAreaName?.let { areaName = it }
    showPreviewSubareaName?.let { subareaName = it }
    showPreviewItemName?.let { itemName = it }

    val context = LocalContext.current
    // Builds the create-action intent from the resolved names and model.itemResponseId as they are
    // when the FAB is tapped. It starts that activity first and only then calls the caller's
    // finishActivity.
    val onAddActionResponse = {
        val intent = CreateActionActivity.getIntentFromActionsList(
            context = context,
            area = areaName,
            subarea = subareaName,
            item = itemName,
            itemResponseId = model.itemResponseId,
        )
        context.startActivity(intent)
        finishActivity()
    }

    val onActionItemClick =
        { _: Long -> }

    val onDeleteClick = { _: Long -> }

    // CommonScreen receives the whole UI state. The lambda below gets the unwrapped ActionUiList,
    // which is handed to the body.
    CommonScreen(
        uiState = actionsList,
    ) { actionList: ActionUiList ->
        Log.i("ActionsList", "CommonScreen:")
        Log.i("ActionsList", "_actionList: $actionList")
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(
                    modifier =
                    Modifier
                        .background(systemColor)
                        .fillMaxWidth()
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back arrow is wired to finishActivity.
                    IconButton(
                        modifier = Modifier.padding(16.dp),
                        onClick = finishActivity,
                    ) {
                        Icon(
                            imageVector =
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "back",
                            tint = Color.White,
                        )
                    }

                    Text(
                        text = "Criar ação",
                        color = Color.White,
                    )
                }
            },
            content = {
                ActionsListBody(
                    areaName = areaNameInput,
                    subareaName = subareaNameInput,
                    itemName = itemNameInput,
                    detailsOpened = detailsOpened,
                    onDetailsClick = onDetailsClick,
                    onActionItemClick = onActionItemClick,
                    onDeleteClick = onDeleteClick,
                    systemColor = systemColor,
                    actionUiList = actionList,
                    testTag = "ACTIONS_LIST",
                )
            },
            floatingActionButton = {
                FabAddAction(systemColor = systemColor, onClick = onAddActionResponse)
            },
        )
    }
}

/**
 * Stateless body. Callers own detailsOpened and the click callbacks, and every parameter has a
 * default so it can be rendered with no arguments.
 */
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
    testTag: String = "ActionsListBody",
) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header appears only when at least one of the three names has visible text.
        if (shouldShowDetailsExpandable(areaName, subareaName, itemName)) {
            ActionsListDetailsExpandable(
                areaName = areaName,
                subareaName = subareaName,
                itemName = itemName,
                detailsOpened = detailsOpened,
                onDetailsClick = onDetailsClick,
                systemColor = systemColor,
            )
        }
        // The list fills the rest of the column, and its rows are spaced 16dp apart.
        LazyColumn(
            modifier =
            Modifier
                .padding(horizontal = 8.dp)
                .fillMaxSize()
                .testTag("ActionsListBodyColumn"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each ActionUiListItem becomes one row. An empty list shows no rows but still shows
            // the header if the names allow it.
            items(actionUiList.list) { item ->
                ActionListItem(
                    item,
                    onActionItemClick,
                    onDeleteClick,
                )
            }
        }
    }
}

/**
 * True when any argument has a non-whitespace character. For example, ("", " ", "M&M") gives true,
 * while ("", " ", "") gives false.
 */
private fun shouldShowDetailsExpandable(
    area: String,
    subarea: String,
    item: String,
): Boolean = area.isNotBlank() ||
    subarea.isNotBlank() ||
    item.isNotBlank()

/**
 * One action row. A null id is passed to both callbacks as 0, so listeners cannot tell a missing
 * id from id 0.
 */
@Composable
fun ActionListItem(
    item: ActionUiListItem,
    onClick: (Long) -> Unit = {},
    onDeleteClick: (Long) -> Unit = {},
) {
    // The whole row is clickable. The delete icon has its own clickable modifier, so a tap on the
    // icon goes to onDeleteClick, not onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp, horizontal = 8.dp)
            .clickable { onClick(item.id ?: 0) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take all the width left after the icon, which keeps the icon at
        // the right edge.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
        )
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "delete Action",
            modifier = Modifier.clickable(onClick = { onDeleteClick(item.id ?: 0) }),
            tint = com.rz2.sharedlib.ui.theme.Color.primary.icon,
        )
    }
}

/**
 * Preview with all three names set and detailsOpened true, so the header is shown expanded.
 */
@Composable
fun ActionsListScreenOpenDetailsPreview() {
    ActionsListBody(
        detailsOpened = true,
        areaName = "Loja Modelo",
        subareaName = "Chocolates",
        itemName = "M&M",
    )
}

@Composable
fun ActionsListBodyEmptyPreview() {
    // All defaults apply: the names are blank, so no header appears, and the list is empty.
    ActionsListBody()
}

@Composable
fun ActionsListBodyPreview() {
    // Four items with ids 1 to 4, which exercises the list spacing.
    ActionsListBody(
        actionUiList =
        ActionUiList(
            listOf(
                ActionUiListItem(1, "Ação 01"),
                ActionUiListItem(2, "Ação 02"),
                ActionUiListItem(3, "Ação 03"),
                ActionUiListItem(4, "Ação 04"),
            ),
        ),
    )
}

@Composable
fun ActionListItemPreview() {
    ActionListItem(
        ActionUiListItem(
            id = 1,
            name = "Ação Exemplo",
        ),
    )
}

@Composable
fun ActionsListScreenPreview() {
    // Renders the full screen with defaults. This path resolves the view model through
    // hiltViewModel.
    ActionsListScreen()
}

/**
 * Floating button that starts action creation. It delegates to ChecklistIconButton with the add
 * icon and the given color.
 */
@Composable
fun FabAddAction(
    systemColor: Color = DefaultSystemColor,
    onClick: () -> Unit = {},
) {
    ChecklistIconButton(
        color = systemColor,
        icon = Icons.Default.Add,
        onClick = onClick,
        contentDescription = "FAB_ADD_ACTIONS",
    )
}

/**
 * Shows the FAB with the default system color and a no-op click.
 */
@Composable
fun FabAddActionPreview() {
    FabAddAction()
}
