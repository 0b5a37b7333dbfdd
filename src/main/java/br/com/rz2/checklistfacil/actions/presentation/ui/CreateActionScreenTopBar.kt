/*
 * Builds the create-action top bar by handing AppTopBar a localized title, the system color and
 * three TopBarAction entries. The back and close icons both run the same onDeleteClick callback,
 * each wrapped in its own value class. The check icon runs onSaveClick.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R

@Composable
internal fun CreateActionScreenTopBar(
    systemColor: Long,
    onDeleteClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    // Each action has its own test tag, so UI tests can tell back, close and save apart even
    // though back and close share a callback.
    AppTopBar(
        systemColor = systemColor,
        title = stringResource(R.string.title_create_action),
        backAction = TopBarAction(
            icon = Icons.Default.ArrowBack,
            onClick = CreateActionBackClick(onDeleteClick),
            testTag = "Back_TopBarActionIcon"
        ),
        closeAction = TopBarAction(
            icon = Icons.Default.Close,
            onClick = CreateActionCloseClick(onDeleteClick),
            testTag = "Close_TopBarActionIcon"
        ),
        saveAction = TopBarAction(
            icon = Icons.Default.Check,
            onClick = CreateActionSaveClick(onSaveClick),
            testTag = "Check_TopBarActionIcon"
        )
    )
}
