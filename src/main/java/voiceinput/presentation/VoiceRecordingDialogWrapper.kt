/*
 * Wraps VoiceRecordingDialog with a visibility flag that persists across recompositions. Each new
 * composition gets a random session key. Once the caller's completion or dismiss callback returns,
 * the wrapper stops composing the dialog. The private wrapper is reached only through the public
 * showRecordingDialog.
 */
package voiceinput.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.io.File
import java.util.UUID

@Composable
private fun VoiceRecordingDialogWrapper(
    maxDurationSeconds: Int,
    onRecordingCompleted: (File, String) -> Unit,
    onDismiss: () -> Unit
) {
    val isVisible = remember { mutableStateOf(true) }
    // Generated once per composition instance: recompositions reuse the same key, and a newly
    // added wrapper gets a new one.
    val themeKey = remember { UUID.randomUUID().toString() }

    // The dialog hides itself after a recording completes or it is dismissed
    if (isVisible.value) {
        VoiceRecordingDialog(
            sessionKey = themeKey,
            maxDurationSeconds = maxDurationSeconds,
            onRecordingCompleted = { file, text ->
                onRecordingCompleted(file, text)
                isVisible.value = false
            },
            onDismiss = {
                onDismiss()
                isVisible.value = false
            }
        )
    }
}

// Entry point used by the helper to show the private wrapper
@Composable
fun showRecordingDialog(
    maxDurationSeconds: Int,
    onRecordingCompleted: (File, String) -> Unit,
    onDismiss: () -> Unit
) = VoiceRecordingDialogWrapper(maxDurationSeconds, onRecordingCompleted, onDismiss)
