/*
 * Fills the shared ActionDialog with the connection-problem icon, title, message and two button
 * labels, passing through both click callbacks, which default to doing nothing.
 */
package app.presentation.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.R
import app.dialogs.ActionDialog

@Composable
fun ConnectionProblemOnAiValidationDialog(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    Column {
        // Only the primary label is upper-cased, using the device's default locale. The secondary
        // label appears exactly as the resource gives it.
        ActionDialog(
            icon = R.drawable.ic_connection_problem,
            title = stringResource(R.string.connection_problem_title),
            message = stringResource(R.string.connection_problem_message),
            primaryButtonText = stringResource(R.string.connection_problem_primary_button).uppercase(),
            secondaryButtonText = stringResource(R.string.connection_problem_secondary_button),
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
