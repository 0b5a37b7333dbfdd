/*
 * Recording UI state; defaults give an idle stage, no permission or connection, a 30-second cap,
 * and null file and text.
 */
package voiceinput.presentation

import java.io.File

data class VoiceRecordingState(
    val stage: RecordingStage = RecordingStage.IDLE,
    val recordingTimeSeconds: Int = 0,
    val maxDurationSeconds: Int = 30,
    val audioAmplitude: Int = 0,
    val audioFile: File? = null,
    val analyzedText: String? = null,
    val hasPermission: Boolean = false,
    val isConnected: Boolean = false
)
