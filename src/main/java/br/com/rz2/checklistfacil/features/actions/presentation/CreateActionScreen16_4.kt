/*
 * Renders the action screen's top app bar as a composable function object. The bar takes
 * systemColor as its container color and shows a localized title. It has a back arrow and two
 * trailing icons, close then check. Each icon's click wraps one of the three stored callbacks in a
 * small forwarding class, so taps reach onBackClick, onDeleteClick and onSaveClick in turn. Each
 * icon carries a test tag for UI tests.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import appbar.TopAppBarBackAndActions
import br.com.rz2.checklistfacil.R
import app.ui.topbar.TopBarActionIcon

internal class CreateActionScreen16_4(
    val systemColor: Color,
    val onBackClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onSaveClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * This must run inside composition, because it reads a string resource and emits composables.
     */
    @Composable
    override operator fun invoke(): kotlin.Unit {
        TopAppBarBackAndActions(
          containerColor = this
            .systemColor,
          title = stringResource(
            R.string.screen_title_actions
          ),
          backIcon = TopBarActionIcon(
              imageVector = Icons.Filled.ArrowBack,
              onClick = CreateActionScreen16_4_1_1(
                this
                  .onBackClick
              ),
              testTag = "Back_TopBarActionIcon"
            ),
          actionIcons = listOf(
          TopBarActionIcon(
              imageVector = Icons.Filled.Close,
              onClick = CreateActionScreen16_4_2_1(
                this
                  .onDeleteClick
              ),
              testTag = "Close_TopBarActionIcon"
            ),
          TopBarActionIcon(
              imageVector = Icons.Filled.Check,
              onClick = CreateActionScreen16_4_3_1(
                this
                  .onSaveClick
              ),
              testTag = "Check_TopBarActionIcon"
            )
          )
        )
    }
}
