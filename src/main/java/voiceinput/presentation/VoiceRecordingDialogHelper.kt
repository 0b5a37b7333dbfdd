/*
 * Shows the voice recording dialog by placing a ComposeView on top of an activity's content frame.
 * showForView and showInView look up the Activity behind a view and pass on to showFromActivity.
 * That method sets the view's content to showRecordingDialog and adds it to android.R.id.content.
 * On dismiss, it runs the caller's onDismiss and then removes the view from its parent.
 */
package voiceinput.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import java.io.File

class VoiceRecordingDialogHelper {

    fun showFromActivity(
        activity: Activity,
        maxDurationSeconds: Int,
        onRecordingCompleted: (File, String) -> Unit,
        onDismiss: () -> Unit
    ) {
        val composeView = ComposeView(activity)
        composeView.setContent {
            showRecordingDialog(
                maxDurationSeconds = maxDurationSeconds,
                onRecordingCompleted = onRecordingCompleted,
                onDismiss = {
                    onDismiss()
                    composeView.parent?.let { parent ->
                        if (parent is ViewGroup) {
                            parent.removeView(composeView)
                        }
                    }
                }
            )
        }

        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // The non-null assertion throws if the content frame is not found.
        rootView!!.addView(composeView)
    }

    fun showInView(
        view: View,
        maxDurationSeconds: Int = 30,
        onRecordingCompleted: (File, String) -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        val context = view.context
        // Only a context that is itself an Activity works; any other context returns without
        // showing anything.
        val activity = context as? Activity ?: return
        showFromActivity(activity, maxDurationSeconds, onRecordingCompleted, onDismiss)
    }

    fun showForView(
        view: View,
        maxDurationSeconds: Int,
        onRecordingCompleted: (File, String) -> Unit
    ) {
        // Uses showInView's default no-op onDismiss, so dismissing only removes the view.
        showInView(view, maxDurationSeconds, onRecordingCompleted)
    }
}
