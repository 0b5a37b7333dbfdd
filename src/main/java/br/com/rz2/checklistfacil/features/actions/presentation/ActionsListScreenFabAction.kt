/*
 * Shows the add-action floating button in systemColor, with a click handler that forwards to
 * onAddActionClick.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
private fun ActionsListScreenFabAction(
  systemColor: Color,
  onAddActionClick: () -> Unit,
) {
  // Because remember is keyed on onAddActionClick, the same wrapper is kept across recompositions
  // until a different callback arrives.
  FabAddAction(
    systemColor = systemColor,
    onClick = remember(onAddActionClick) { ActionsListScreenAddActionClick(onAddActionClick) },
  )
}
