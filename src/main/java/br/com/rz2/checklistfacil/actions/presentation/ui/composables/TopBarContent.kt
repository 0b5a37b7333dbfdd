/*
 * Lays out the create-action screen's top bar in the given system color with a localized title and
 * three icon actions, each carrying a fixed test tag for UI tests.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R

@Composable
private fun TopBarContent(
    systemColor: Long,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    TopBar(
        systemColor = systemColor,
        title = stringResource(id = R.string.title_create_action),
        leftIcon = TopBarActionIcon(
            imageVector = Icons.Filled.ArrowBack,
            testTag = "Back_TopBarActionIcon",
            onClick = onBackClick
        ),
        rightIcon = TopBarActionIcon(
            imageVector = Icons.Filled.Close,
            testTag = "Close_TopBarActionIcon",
            onClick = onDeleteClick
        ),
        middleIcon = TopBarActionIcon(
            imageVector = Icons.Filled.Check,
            testTag = "Check_TopBarActionIcon",
            onClick = onSaveClick
        )
    )
}
