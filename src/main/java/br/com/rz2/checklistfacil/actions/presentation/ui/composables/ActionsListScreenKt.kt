/*
 * Shows the actions recorded for a checklist item as a clickable list with delete icons, an
 * optional area/subarea/item details header and a floating add button. ActionsListScreen gets its
 * data from ActionsListViewModel: it loads the list once on entry and reloads it after a delete.
 * It then passes the resulting ActionUiList to ActionsListBody, which renders one ActionListItem
 * per entry. Item clicks and the add button start EditActionActivity or CreateActionActivity,
 * passing the view model's ids, and then call finishActivity. Delete clicks go back to the view
 * model as an action id.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import br.com.rz2.checklistfacil.actions.presentation.ui.activities.CreateActionActivity
import br.com.rz2.checklistfacil.actions.presentation.ui.activities.EditActionActivity
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.ActionsListViewModel
import kotlinx.coroutines.launch

/**
 * One row per action: tapping the row reports its id through onClick, and tapping the trash icon
 * reports it through onDeleteClick. A null id is sent as 0L, so callers can receive 0 for an
 * unsaved item.
 */
@Composable
fun ActionListItem(
  item: ActionUiListItem,
  onClick: (Long) -> Unit = {},
  onDeleteClick: (Long) -> Unit = {}
) {
  Row(
      modifier =
          Modifier
              .fillMaxWidth()
              .padding(horizontal = 8.dp, vertical = 4.dp)
              .clickable { onClick(item.id ?: 0L) },
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Weight 1f makes the name fill the row's free width, which keeps the delete icon pinned at
    // the end.
    u6.i_2.a(
        item.name,
        Modifier.weight(1f)
    )
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = "delete Action",
      modifier = Modifier.clickable { onDeleteClick(item.id ?: 0L) },
      tint = P6.a_2.Z0()
    )
  }
}

@Composable
@Preview
fun ActionListItemPreview() {
  ActionListItem(
    item = ActionUiListItem(id = 1, name = "Ação Exemplo")
  )
}

/**
 * Stateless body: every value and callback comes from the caller, so it works in previews without
 * a view model.
 */
@Composable
fun ActionsListBody(
  areaName: String = "",
  subareaName: String = "",
  itemName: String = "",
  detailsOpened: Boolean = false,
  onDetailsClick: () -> Unit = {},
  systemColor: Color = P6.a_2.z(),
  onActionItemClick: (Long) -> Unit = {},
  onDeleteClick: (Long) -> Unit = {},
  actionUiList: ActionUiList = ActionUiList(),
  testTag: String = "ActionsListBody"
) {
  // The header appears if any one of the three names has non-whitespace text. For example, ("", "
  // ", "M&M") gives true, while ("", " ", "") gives false and the list starts at the top.
  fun shouldShowDetailsExpandable(
    areaName: String,
    subareaName: String,
    itemName: String
  ): Boolean =
    areaName.isNotBlank() ||
      subareaName.isNotBlank() ||
      itemName.isNotBlank()

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .testTag(testTag)
  ) {
    if (shouldShowDetailsExpandable(
        areaName = areaName,
        subareaName = subareaName,
        itemName = itemName
      )
    ) {
      // detailsOpened is only read here. Toggling it is left to the caller through onDetailsClick.
      f6.a_2.b(
        detailsOpened,
        areaName,
        subareaName,
        itemName,
        { onDetailsClick() },
        systemColor
      )
    }
    LazyColumn(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      modifier =
        Modifier
          .padding(horizontal = 8.dp)
          .fillMaxSize()
          .testTag("ActionsListBodyColumn"),
    ) {
      // Items are keyed by position, since no key is given. After a delete and reload, rows are
      // matched by their index in the new list.
      items(actionUiList.list) { item ->
        ActionListItem(
          item = item,
          onClick = onActionItemClick,
          onDeleteClick = onDeleteClick
        )
      }
    }
  }
}

@Composable
@Preview
fun ActionsListBodyEmptyPreview() {
  ActionsListBody()
}

@Composable
@Preview
fun ActionsListBodyPreview() {
  ActionsListBody(
    actionUiList = ActionUiList(
      list = listOf(
        ActionUiListItem(
          id = 1L,
          name = "Ação 01"
        ),
        ActionUiListItem(
          id = 2L,
          name = "Ação 02"
        ),
        ActionUiListItem(
          id = 3L,
          name = "Ação 03"
        ),
        ActionUiListItem(
          id = 4L,
          name = "Ação 04"
        )
      )
    )
  )
}

@Composable
fun ActionsListScreen(
  systemColor: Color = P6.a_2.z(),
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
  // hiltViewModel ties the model to the hosting activity or navigation entry, so it outlives
  // recompositions of this screen.
  val model: ActionsListViewModel = hiltViewModel()
  val scope = rememberCoroutineScope()
  val actionsListState by model.getActionsListFlow().collectAsState()
  val deleteActionState by model.getDeleteActionFlow().collectAsState()
  var areaName by remember { mutableStateOf(areaNameInput) }
  var subareaName by remember { mutableStateOf(subareaNameInput) }
  var itemName by remember { mutableStateOf(itemNameInput) }
  var detailsOpened by remember { mutableStateOf(false) }
  // The constant key runs this load once, when the screen enters composition, and does not rerun
  // it on recomposition.
  LaunchedEffect(true) {
    model.getActionsList()
  }
  // This check runs on every recomposition. When the delete flow holds that state,
  // setDeleteStatusLoading is called first and a reload is then launched in the composition's
  // scope.
  if (deleteActionState is p6.d_2.c_2) {
    model.setDeleteStatusLoading()
    scope.launch {
      model.getActionsList()
    }
  }
  // The inputs are reassigned on each recomposition, so the remembered values always follow the
  // latest arguments. The preview overrides below are applied afterwards and win when they are
  // non-null.
  areaName = areaNameInput
  subareaName = subareaNameInput
  itemName = itemNameInput
  if (showPreviewAreaName != null) {
    areaName = showPreviewAreaName
  }
  if (showPreviewSubareaName != null) {
    subareaName = showPreviewSubareaName
  }
  if (showPreviewItemName != null) {
    itemName = showPreviewItemName
  }
  // A non-null override is reapplied on every recomposition, so it takes precedence over any
  // toggle made through onDetailsClick.
  if (showPreviewDetailsOpened != null) {
    detailsOpened = showPreviewDetailsOpened
  }
  // The context is captured here because the click lambdas below run outside composition, where
  // LocalContext cannot be read.
  val contextLocal = LocalContext.current
  W5.a_2.a(actionsListState) { actionList ->
    // Nothing left to show once every action is gone
    if (actionList.list.isEmpty()) {
      // This is called during composition, so it repeats on every recomposition while the list is
      // empty, and the Scaffold below is still composed.
      finishActivity()
    }
    Scaffold(
      modifier = Modifier
        .fillMaxSize(),
      topBar = {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The back icon closes the screen through finishActivity.
          IconButton(
            onClick = finishActivity
          ) {
            Icon(
              imageVector = Icons.Filled.ArrowBack,
              contentDescription = null,
              tint = systemColor
            )
          }
        }
      },
      floatingActionButton = {
        FabAddAction(
          systemColor = systemColor,
          onClick = {
            contextLocal.startActivity(
              CreateActionActivity.getIntentFromActionsList(
                context = contextLocal,
                areaName = areaName,
                subareaName = subareaName,
                itemName = itemName,
                itemId = model.getItemId(),
                checklistResponseId = model.getChecklistResponseId(),
                checklistId = model.getChecklistId(),
                unitId = model.getUnitId(),
                areaId = model.getAreaId(),
                useAppGallery = model.getUseAppGallery()
              )
            )
            finishActivity()
          }
        )
      }
    ) { paddingValues ->
      ActionsListBody(
        areaName = areaNameInput,
        subareaName = subareaNameInput,
        itemName = itemNameInput,
        detailsOpened = detailsOpened,
        onDetailsClick = {
          detailsOpened = !detailsOpened
        },
        systemColor = systemColor,
        onActionItemClick = { actionId ->
          contextLocal.startActivity(
            EditActionActivity.getIntentFromActionsList(
              context = contextLocal,
              actionId = actionId,
              areaName = areaName,
              subareaName = subareaName,
              itemName = itemName,
              useAppGallery = model.getUseAppGallery(),
              checklistId = model.getChecklistId(),
              unitId = model.getUnitId(),
              areaId = model.getAreaId(),
              itemId = model.getItemId(),
              checklistResponseId = model.getChecklistResponseId()
            )
          )
          finishActivity()
        },
        onDeleteClick = { actionId ->
          model.deleteAction(actionId)
        },
        actionUiList = actionList
      )
    }
  }
}

/**
 * Renders the body directly with the header expanded, which avoids needing a view model.
 */
@Composable
@Preview
fun ActionsListScreenOpenDetailsPreview() {
  ActionsListBody(
    areaName = "Americanas",
    subareaName = "Chocolates",
    itemName = "M&M",
    detailsOpened = true
  )
}

@Composable
@Preview
fun ActionsListScreenPreview() {
  ActionsListScreen()
}

/**
 * Applies the screen's color and the "FAB_ADD_ACTIONS" test tag, which tests can use to find the
 * add button.
 */
@Composable
fun FabAddAction(
  systemColor: Color = P6.a_2.z(),
  onClick: () -> Unit = {}
) {
  g6.e_2.a(
    systemColor = systemColor,
    icon = Icons.Filled.Add,
    onClick = onClick,
    testTag = "FAB_ADD_ACTIONS"
  )
}

@Composable
@Preview
fun FabAddActionPreview() {
  FabAddAction()
}
