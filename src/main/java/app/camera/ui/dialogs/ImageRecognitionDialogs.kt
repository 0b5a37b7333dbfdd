/*
 * Wraps five Material AlertDialogs that only report taps through their callbacks. Whether a dialog
 * is shown is left to the caller's state. In each single-button dialog, both OK and the dismiss
 * request call the same onDismiss, so the two act alike. The two-button dialogs keep the
 * confirming action on a separate callback.
 */
package app.camera.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.camera.R

/**
 * The dialogs of the image recognition gallery. Each one closes only through its buttons or back;
 * what follows is the caller's.
 */
@Composable
fun ConnectionErrorDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.connection_problem_title)) },
        text = { Text(stringResource(R.string.connection_problem_message)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}

@Composable
fun DiscardImagesDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A dismiss request follows the same path as Cancel, so onConfirm runs only from the Discard
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.discard_changes)) },
        text = { Text(stringResource(R.string.message_exit_camera)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.discard)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

@Composable
fun ErrorMessageDialog(message: String, onDismiss: () -> Unit) {
    // This dialog has no title, and the body is the caller's message shown as given.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}

@Composable
fun RecognitionFailedDialog(onDismiss: () -> Unit) {
    // The text is the same retry_image string that RetryRecognitionDialog uses. This dialog only
    // acknowledges it, while the other offers onRetry.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.retry_image)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
    )
}

/**
 * Back counts as cancel.
 */
@Composable
fun RetryRecognitionDialog(onCancel: () -> Unit, onRetry: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCancel,
        text = { Text(stringResource(R.string.retry_image)) },
        confirmButton = { TextButton(onClick = onRetry) { Text(stringResource(R.string.try_again)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}
