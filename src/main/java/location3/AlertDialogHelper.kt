/*
 * Forwards a confirmation dialog's context, title, message, positive button text and callback
 * unchanged to DialogHelper.showDialog.
 */
package location3

import android.content.Context
import app.common.RationaleCallback
import dialog.DialogHelper

fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    positiveButtonText: String,
    listener: RationaleCallback
) {
    DialogHelper.showDialog(context, title, message, positiveButtonText, listener = listener)
}
