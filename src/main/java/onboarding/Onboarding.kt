package onboarding

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R

/**
 * Notice shown over the first incremental update: the data is being updated and the user should
 * wait for it to finish. Nothing is composed while show is false; the button and back both call
 * onDismiss.
 */
@Composable
fun Onboarding(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.dialog_waiting_update_data)) },
        text = { Text(text = stringResource(R.string.dialog_description_waiting_update_data)) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.ok))
            }
        },
    )
}
