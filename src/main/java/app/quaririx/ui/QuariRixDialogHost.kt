/*
 * Lets view-based screens show the Compose dialog. show builds a ComposeView whose content renders
 * QuariRixDialog while a remembered flag is true, then attaches the view to the activity's content
 * frame. On dismiss, the flag is cleared, the view is detached and the optional callback runs, in
 * that order. Each call adds its own view.
 */
package app.quaririx.ui

import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

object QuariRixDialogHost {

    /**
     * Mounts a fresh [ComposeView] inside [activity]'s window with the AI-credits
     * dialog inside. Removes itself when the dialog is dismissed, then runs
     * [onDismiss].
     */
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        spec: QuariRixSpec,
        onDismiss: Runnable?,
    ) {
        val view = ComposeView(activity)
        view.setContent {
            // remember keeps the flag across recompositions. Clearing it drops the Dialog from
            // composition before the view is removed.
            var visible by remember { mutableStateOf(true) }
            if (visible) {
                QuariRixDialog(
                    spec = spec,
                    onDismiss = {
                        visible = false
                        (view.parent as? ViewGroup)?.removeView(view)
                        onDismiss?.run()
                    },
                )
            }
        }
        // If no content frame is found, the safe call skips addView, so no dialog appears and
        // onDismiss never runs.
        activity.window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.addView(view)
    }
}
