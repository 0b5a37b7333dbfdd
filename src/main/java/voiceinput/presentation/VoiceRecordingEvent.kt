/*
 * Events for the dialog to act on; only RecordingCompleted carries data: the audio file and
 * analyzed text.
 */
package voiceinput.presentation

import java.io.File

sealed class VoiceRecordingEvent {
    object StartRecordingRequested : VoiceRecordingEvent()
    object CloseRequested : VoiceRecordingEvent()
    data class RecordingCompleted(val audioFile: File, val analyzedText: String) : VoiceRecordingEvent()
    object SendRequested : VoiceRecordingEvent()
    object RetryRequested : VoiceRecordingEvent()
}
