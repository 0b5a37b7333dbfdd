package voiceinput.presentation

/**
 * Inputs that drive the recording state; grouped by recording, permission and connection, result
 * and live updates.
 */
sealed class VoiceRecordingAction {
    // Запис
    object StartRecording : VoiceRecordingAction()
    object StopRecording : VoiceRecordingAction()
    object CancelRecording : VoiceRecordingAction()

    // Дозволи та з'єднання
    object PermissionGranted : VoiceRecordingAction()
    object PermissionDenied : VoiceRecordingAction()
    object ConnectionLost : VoiceRecordingAction()
    object ConnectionRestored : VoiceRecordingAction()

    // Результат і повтор
    object SendRecording : VoiceRecordingAction()
    object RetryRecording : VoiceRecordingAction()

    // One second of recording has passed
    object QuestionFinished : VoiceRecordingAction()

    // Амплітуда та текст
    data class UpdateAmplitude(val amplitude: Int) : VoiceRecordingAction()
    data class UpdateAnalyzedText(val text: String) : VoiceRecordingAction()
}
