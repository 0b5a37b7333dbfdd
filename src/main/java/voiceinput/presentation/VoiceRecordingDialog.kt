/*
 * Suspend helpers each emit one VoiceRecordingState field to a collector, splitting a state flow
 * into per-field streams. RecordingEventCollector is itself a FlowCollector, so an event flow can
 * be collected straight into it: emit forwards each value to handleEvent, which either calls the
 * callbacks or overwrites the shared MutableState the dialog observes.
 */
package voiceinput.presentation

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitAmplitude(value: VoiceRecordingState) = emit(value.audioAmplitude)
internal suspend fun FlowCollector<Int>.emitRecordingSeconds(value: VoiceRecordingState) = emit(value.recordingTimeSeconds)
internal suspend fun FlowCollector<Int>.emitMaxDurationSeconds(value: VoiceRecordingState) = emit(value.maxDurationSeconds)
internal suspend fun FlowCollector<RecordingStage>.emitStage(value: VoiceRecordingState) = emit(value.stage)

// Turns dialog events into result callbacks or a side effect shown by the dialog
internal class RecordingEventCollector(
    private val onResult: (File, String) -> Unit,
    private val onDismiss: () -> Unit,
    private val sideEffect: MutableState<SideEffect?>
) : FlowCollector<VoiceRecordingEvent> {

    suspend fun handleEvent(event: VoiceRecordingEvent) {
        when (event) {
            is VoiceRecordingEvent.RecordingCompleted -> {
                // The result is handed over first and onDismiss follows, so receivers get the file
                // and text before dismissal runs.
                onResult(event.audioFile, event.analyzedText)
                onDismiss()
            }

            is VoiceRecordingEvent.CloseRequested ->
                onDismiss()

            is VoiceRecordingEvent.StartRecordingRequested ->
                sideEffect.value = SideEffect.ShowSuccessEffect

            is VoiceRecordingEvent.SendRequested ->
                sideEffect.value = SideEffect.ShowErrorEffect

            is VoiceRecordingEvent.RetryRequested ->
                sideEffect.value = SideEffect.DismissEffect
        }
    }

    override suspend fun emit(value: VoiceRecordingEvent) = handleEvent(value)
}
