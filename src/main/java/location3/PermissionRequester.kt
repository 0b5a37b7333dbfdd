package location3

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.PermissionCallback
import app.common.RationaleCallback
import br.com.rz2.checklistfacil.R

/**
 * Requests precise location, with an explanation first when the system says one is due.
 */
fun requestFineLocation(
    context: Fragment,
    listener: PermissionCallback
) {
    context.requestPermission(
        listener = listener,
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        rationaleTitle = context.getString(R.string.location_permission_rationale_title),
        rationaleMessage = context.getString(R.string.location_permission_rationale_message)
    )
}

fun Fragment.requestPermission(
    listener: PermissionCallback,
    permission: String,
    rationaleTitle: String,
    rationaleMessage: String
) {
    // Whatever the system prompt returns is passed on to the listener as granted or denied. The
    // launcher is registered with the activity under a key per permission, which may be done at any
    // time (a fragment may register only while it is being created); a later request for the same
    // permission replaces the listener.
    val launcher = requireActivity().activityResultRegistry.register(
        "requestPermission:$permission",
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onPermissionResult(listener, granted)
    }

    val permissionState = ContextCompat.checkSelfPermission(
        requireContext(),
        permission
    )

    // If permission is already granted, success is reported at once and no prompt appears;
    // otherwise the prompt is shown directly.
    when {
        permissionState == PackageManager.PERMISSION_GRANTED -> onPermissionResult(listener, true)
        shouldShowRequestPermissionRationale(permission) -> {
            // The system prompt opens only after the user confirms this dialog. If they don't,
            // this code never calls the listener.
            showConfirmDialog(
                requireContext(),
                title = rationaleTitle,
                message = rationaleMessage,
                positiveButtonText = requireContext().getString(R.string.ok),
                listener = object : RationaleCallback {
                    override fun onConfirm() {
                        launcher.launch(permission)
                    }
                }
            )
        }
        else -> launcher.launch(permission)
    }
}

private fun onPermissionResult(callback: PermissionCallback, granted: Boolean) {
    if (granted) callback.onGranted() else callback.onDenied()
}
