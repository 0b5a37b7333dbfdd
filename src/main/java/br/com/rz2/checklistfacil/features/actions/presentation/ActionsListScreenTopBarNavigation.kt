/*
 * Draws the screen's top app bar in systemColor, titled from the R.string.details resource. It has
 * a back-arrow icon whose click calls finishActivity.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import appbar.TopAppBarBackAndActions
import app.ui.topbar.TopBarActionIcon

@Composable
private fun ActionsListScreenTopBarNavigation(
  systemColor: Color,
  finishActivity: () -> Unit,
) {
  // The back handler is remembered and keyed on finishActivity, so one
  // ActionsListScreenFinishAction is reused until a different callback is passed. The testTag lets
  // UI tests find the icon.
  TopAppBarBackAndActions(
    containerColor = systemColor,
    title = stringResource(R.string.details),
    backIcon =
      TopBarActionIcon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        testTag = "Back_TopBarActionIcon",
        onClick = remember(finishActivity) { ActionsListScreenFinishAction(finishActivity) },
      ),
  )
}
