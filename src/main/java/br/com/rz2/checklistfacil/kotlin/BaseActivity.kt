package br.com.rz2.checklistfacil.kotlin

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the Kotlin screens. The common base paints the status bar with the company's system
 * color (a screen returns null from getSystemColor to keep it); this one holds the alert dialog a
 * screen shows, so one dialog is tracked at a time, and the snackbar and permission rationale
 * helpers the screens share.
 */
open class BaseActivity : br.com.rz2.checklistfacil.common.activities.BaseActivity() {

    protected var mAlertDialogCustom: AlertDialogCustom? = null

    protected fun dismissAlertDialogFragment() {
        mAlertDialogCustom?.dismissAllowingStateLoss()
    }

    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Explains why one permission is needed. Allow asks for it again through the launcher; Don't
     * allow runs onDenied and, when isGoOut is true, finishes the screen.
     */
    fun showAlertDialogRequestSinglePermissionRationale(
        permissionLauncher: ActivityResultLauncher<String>,
        permission: String,
        subtitle: String,
        isGoOut: Boolean,
        onDenied: () -> Unit
    ) {
        mAlertDialogCustom?.dismissAllowingStateLoss()

        mAlertDialogCustom = AlertDialogCustom.Builder(supportFragmentManager)
            .setTitle(getString(R.string.title_permission_required))
            .setSubTitle(subtitle)
            .setPositiveAction(getString(R.string.action_allow), DialogInterface.OnClickListener { dialogInterface, _ ->
                permissionLauncher.launch(permission)
                dialogInterface.dismiss()
            })
            .setNegativeAction(getString(R.string.action_dont_allow), DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                onDenied()
                if (isGoOut) finish()
            })
            .setNegativeButtonTextColor(Color.GRAY)
            .show()
    }
}
