/*
 * Composes a dialog whose confirm button starts the system request for one permission. The
 * launcher's result then calls onDismiss or onFinish. There is no show flag, so callers control
 * visibility by composing it or not.
 */
package permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import ui.permissions.PermissionDialogComposables

/**
 * Asks for a permission the screen cannot work without, the camera unless told otherwise: a grant
 * calls onDismiss, a denial, "not now" or back calls onFinish.
 */
@Composable
fun PermissionDialog(
    onFinish: () -> Unit,
    permission: String = Manifest.permission.CAMERA,
    message: Int = R.string.camera_permission_message,
    onDismiss: () -> Unit,
) {
    // rememberLauncherForActivityResult keeps one registration across recompositions, so each
    // confirm click launches the same request instead of registering a new one.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onDismiss() else onFinish()
    }
    // The dialog stays composed while the system prompt is up. It only leaves when the caller
    // stops composing it in response to onDismiss or onFinish.
    AlertDialog(
        onDismissRequest = onFinish,
        title = { Text(stringResource(R.string.permission_dialog_title)) },
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton(
                onClick = { launcher.launch(permission) },
                content = PermissionDialogComposables.dialogButtonIconContent,
            )
        },
        dismissButton = {
            TextButton(onClick = onFinish, content = PermissionDialogComposables.dialogButtonTextContent)
        },
    )
}
