package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.common.RationaleCallback

/**
 * Plain confirmation dialogs.
 */
object DialogHelper {

    /**
     * Shows the title and message with one button; pressing it tells the listener. Dismissing the
     * dialog any other way tells it nothing.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        listener: RationaleCallback
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                listener.onConfirm()
            }
            .show()
    }
}
