/*
 * Lays out the actions list screen's body. It fills the available space and hands the area,
 * subarea and item names, the details flag, the color, the callbacks and the action list to
 * ActionsListBody. It reads the details state itself, so ActionsListBody only receives a plain
 * Boolean.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiList

@Composable
private fun ActionsListScreenContent(
  innerPadding: PaddingValues,
  areaNameInput: String,
  subareaNameInput: String,
  itemNameInput: String,
  onDetailsClick: () -> Unit,
  systemColor: Color,
  onActionItemClick: (Long) -> Unit,
  onDeleteClick: (Long) -> Unit,
  actionList: ActionUiList,
  detailsOpened: MutableState<Boolean>,
) {
  // The Box is inset by innerPadding and pins its content to the top-start corner.
  Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.TopStart) {
    // Reading detailsOpened.value during composition subscribes this function to the state. Any
    // change recomposes it and passes the new Boolean down.
    ActionsListBody(
      areaName = areaNameInput,
      subareaName = subareaNameInput,
      itemName = itemNameInput,
      detailsOpened = detailsOpened.value,
      onDetailsClick = onDetailsClick,
      systemColor = systemColor,
      onActionItemClick = onActionItemClick,
      onDeleteClick = onDeleteClick,
      actionUiList = actionList,
    )
  }
}
