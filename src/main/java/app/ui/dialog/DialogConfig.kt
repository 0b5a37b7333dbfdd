/*
 * Each dialog variant is a subclass that fixes string and drawable resource ids and maps its two
 * constructor lambdas onto onLeft and onRight. The shared properties expose the title, the
 * message, the two button labels, the icon, and flags for destructive styling and for closing on
 * each button. What the flags do depends on the code that shows the dialog, since this class only
 * carries them.
 */
package app.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.rz2.checklistfacil.R

/**
 * Without an override, a config is not destructive, closes on both buttons, and has no-op
 * callbacks.
 */
sealed class DialogConfig (
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val leftTextRes: Int,
    @StringRes val rightTextRes: Int,

    @DrawableRes val iconRes: Int,
    val isDestructive: Boolean = false,
    val closeOnLeft: Boolean = true,
    val closeOnRight: Boolean = true,
    val onLeft: () -> Unit = {},
    val onRight: () -> Unit = {}
) {
    // Left cancels and right runs onAcknowledge under the OK label.
    class AcknowledgeDialog(
        onCancel: () -> Unit,
        onAcknowledge: () -> Unit
    ) : DialogConfig(
        titleRes = R.string.dialog_acknowledge_title,
        messageRes = R.string.dialog_acknowledge_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.dialog_ok,
        iconRes = R.drawable.acknowledge_icon,
        onLeft = onCancel,
        onRight = onAcknowledge
    )
    // The only variant that sets closeOnRight false, so pressing retry is flagged to keep the
    // dialog open while cancel still closes it.
    class RetryDialog(
        onCancel: () -> Unit,
        onRetry: () -> Unit
    ) : DialogConfig(
        titleRes = R.string.my_dialog_retry_title,
        messageRes = R.string.my_dialog_retry_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.my_dialog_retry,
        iconRes = R.drawable.ic_baseline_wifi_24,
        closeOnRight = false,
        onLeft = onCancel,
        onRight = onRetry
    )

    // The only variant that sets isDestructive true.
    class DeleteDialog (
        onCancel: () -> Unit,
        onDelete: () -> Unit
    ) : DialogConfig(
        titleRes = R.string.my_dialog_delete_title,
        messageRes = R.string.my_dialog_delete_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.my_dialog_delete_btn,
        iconRes = R.drawable.ic_baseline_delete_forever_24,
        isDestructive = true,
        onLeft = onCancel,
        onRight = onDelete
    )

    // Right runs onAcknowledge under the same label resource DeleteDialog uses. It shares
    // warning_icon with ReconnectDialog and NoticeDialog.
    class AlertDialog2 (
        onCancel: () -> Unit,
        onAcknowledge: () -> Unit
    ) : DialogConfig (
        titleRes = R.string.my_dialog_alert_element_title,
        messageRes = R.string.my_dialog_alert_element_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.my_dialog_delete_btn,
        iconRes = R.drawable.warning_icon,
        onLeft = onCancel,
        onRight = onAcknowledge
    )

    // Uses the same button labels as RetryDialog but keeps closeOnRight true and shows the warning
    // icon.
    class ReconnectDialog(
        onCancel: () -> Unit,
        onRetry: () -> Unit
    ) : DialogConfig(
        titleRes = R.string.my_dialog_reconnect_title,
        messageRes = R.string.my_dialog_reconnect_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.my_dialog_retry,
        iconRes = R.drawable.warning_icon,
        onLeft = onCancel,
        onRight = onRetry
    )

    // Its title and message come from the relaunching resources, and the right label is the delete
    // button string.
    class NoticeDialog(
        onCancel: () -> Unit,
        onAcknowledge: () -> Unit
    ) : DialogConfig(
        titleRes = R.string.dialog_app_is_relaunching_title,
        messageRes = R.string.dialog_app_is_relaunching_message,
        leftTextRes = R.string.my_dialog_cancel,
        rightTextRes = R.string.my_dialog_delete_btn,
        iconRes = R.drawable.warning_icon,
        onLeft = onCancel,
        onRight = onAcknowledge
    )
}
