package voiceinput.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import audio.AudioRecorder
import audio.TranscribeAudioUseCase
import analytics.AppLogger
import base.BaseViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class VoiceRecordingViewModel(
    context: Context,
    private val transcribeAudioUseCase: TranscribeAudioUseCase
) : BaseViewModel<VoiceRecordingState, VoiceRecordingEvent, VoiceRecordingAction>(VoiceRecordingState()) {

    fun updateElapsedSeconds(seconds: Int) {
        // Sets maxDurationSeconds, which bounds both the recorder and the tick count in
        // advanceQuestion.
        setState { it.copy(maxDurationSeconds = seconds) }
    }

    private var timerJob: Job? = null
    private val audioRecorder = AudioRecorder(context)
    private var amplitudeJob: Job? = null
    /**
     * A fixed value for this instance, so every logged action from one dialog shares the same
     * flow_uuid.
     */
    private val flowUuid = UUID.randomUUID().toString()

    init {
        // Логируем показ диалога один раз, когда есть сеть и разрешение
        viewModelScope.launch {
            // Local to this collector, so "dialog_view" is logged at most once per ViewModel
            // instance. The collection never completes and runs until viewModelScope is cancelled.
            var shown = false
            state.collect { s ->
                if (!shown && s.isConnected && s.hasPermission) {
                    shown = true
                    logAction("dialog_view")
                }
            }
        }
    }

    override suspend fun handleIntent(intent: VoiceRecordingAction) {
        when (intent) {
            is VoiceRecordingAction.SubmitAnswer -> submitAnswer()
            is VoiceRecordingAction.StartRecording -> startRecording()
            is VoiceRecordingAction.StopRecording -> finishRecording()
            is VoiceRecordingAction.CancelRecording -> cancelRecording()
            is VoiceRecordingAction.RetryRecording -> retryRecording()
            is VoiceRecordingAction.QuestionFinished -> advanceQuestion()
            is VoiceRecordingAction.OnPermissionsGranted -> updatePermission() // обновляем состояние
            is VoiceRecordingAction.OnNoPermission -> showPermissionDialog()
            is VoiceRecordingAction.OnConnectionRestored -> onPermissionResult()
            is VoiceRecordingAction.UpdateAnalyzedText -> updateResult(intent.text)
            is VoiceRecordingAction.UpdateAmplitude -> updateAmplitude(intent.amplitude)
        }
    }

    private fun startRecording() {
        if (!state.value.hasPermission) {
            sendEvent(VoiceRecordingEvent.PermissionDialogClosed)
            return
        }
        // Дополнительно проверяем сеть перед записью
        val connected = ConnectivityChecker.isConnected()
        // Stored before the check, so the state shows the offline value even when recording is
        // refused.
        setState { it.copy(isConnected = connected) }
        if (!connected) {
            sendEvent(VoiceRecordingEvent.ShowPermissionDialog) // покажем диалог с просьбой включить сеть
            return

        }

        // The current maxDurationSeconds is handed to the recorder. A null result means recording
        // did not start, and the state is left unchanged.
        val file = audioRecorder.startRecording(state.value.maxDurationSeconds)
        if (file != null) {
            // ВАЖНО: сохраняем файл в состоянии сразу же
            setState {
                it.copy(
                    stage = RecordingStage.RECORDING,
                    recordingTimeSeconds = 0,
                    audioFile = file,
                    analyzedText = null
                )
            }
            logAction("recording")
            startTimer()
            startAmplitudeMonitoring()
        } else {
            sendEvent(VoiceRecordingEvent.StartRecordingRequested)
        }
    }

    private fun updatePermission() {
        val connected = ConnectivityChecker.isConnected()
        setState { it.copy(isConnected = connected) }
        if (!connected) {
            sendEvent(VoiceRecordingEvent.ShowPermissionDialog)
        }
    }

    private fun showPermissionDialog() {
        setState { it.copy(hasPermission = true) }
    }

    private fun onPermissionResult() {
        val connected = ConnectivityChecker.isConnected()
        // The reset keeps maxDurationSeconds, hasPermission and isConnected. Setting isConnected
        // afterwards makes the freshly checked value win over the carried one.
        resetToIdle()
        setState { it.copy(isConnected = connected) }
    }

    private fun advanceQuestion() {
        val current = state.value.recordingTimeSeconds
        if (current >= state.value.maxDurationSeconds) {
            finishRecording()
        } else {
            setState { it.copy(recordingTimeSeconds = current + 1) }
        }
    }

    private fun retryRecording() {
        logAction("try_again")
        resetToIdle()
    }

    private fun updateResult(text: String) {
        setState { it.copy(analyzedText = text) }
    }

    private fun updateAmplitude(amp: Int) {
        setState { it.copy(audioAmplitude = amp) }
    }

    private fun finishRecording() {
        // Both jobs are stopped before the stage changes, so no further tick re-enters
        // finishRecording while the file is handled.
        cancelTimer()
        cancelAmplitudeJob()
        // Получаем записанный файл
        val file = audioRecorder.currentFile()
        if (file != null && file.exists()) {
            setState { it.copy(stage = RecordingStage.PROCESSING, audioFile = file) }
            processAudio(file)
        } else {
            sendEvent(VoiceRecordingEvent.StartRecordingRequested)
            resetToIdle()
        }
    }

    private fun submitAnswer() {
        val s = state.value
        val file = s.audioFile
        val text = s.analyzedText
        if (file != null && text != null) {
            logAction("confirm")
            sendEvent(VoiceRecordingEvent.AnswerSubmitted(file, text))
        }
        // Runs even when the file or the text is missing. In that case the dialog only returns to
        // IDLE and no AnswerSubmitted is sent.
        resetToIdle()
    }

    private fun cancelRecording() {
        cancelTimer()
        cancelAmplitudeJob()
        audioRecorder.cancel()
        sendEvent(VoiceRecordingEvent.CloseDialog)
        resetToIdle()
    }

    private fun processAudio(file: File) {
        viewModelScope.launch {
            val result = transcribeAudioUseCase.execute(file)
            // Only a success moves the stage to RESULT. A failure sends the event and leaves the
            // stage as it was.
            result.onSuccess { text ->
                setState { it.copy(stage = RecordingStage.RESULT, analyzedText = text) }
            }
            result.onFailure {
                sendEvent(VoiceRecordingEvent.StartRecordingRequested)
            }
        }
    }

    private fun logAction(action: String) {
        AppLogger.log("VoiceInputAnswer", mapOf("action" to action, "flow_uuid" to flowUuid))
    }

    private fun resetToIdle() {
        // Builds a fresh state rather than copying, so audioFile, analyzedText,
        // recordingTimeSeconds and audioAmplitude go back to their defaults.
        setState {
            VoiceRecordingState(
                stage = RecordingStage.IDLE,
                maxDurationSeconds = it.maxDurationSeconds,
                hasPermission = it.hasPermission,
                isConnected = it.isConnected
            )
        }
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Ticks once a second while the stage is RECORDING. Each tick raises
            // recordingTimeSeconds until it reaches maxDurationSeconds; the next tick finishes the
            // recording. With a limit of 60, ticks 1–60 count to 60 and tick 61 finishes, about 61
            // s after the start. Any change of stage ends the loop.
            while (isActive && state.value.stage == RecordingStage.RECORDING) {
                kotlinx.coroutines.delay(1000)
                sendIntent(VoiceRecordingAction.QuestionFinished)
            }
        }
    }

    private fun startAmplitudeMonitoring() {
        amplitudeJob?.cancel()
        amplitudeJob = viewModelScope.launch {
            // Polls about ten times a second. Updates go through sendIntent, so they are applied
            // in the same way as any other action.
            while (isActive && state.value.stage == RecordingStage.RECORDING) {
                val amp = audioRecorder.amplitude()
                sendIntent(VoiceRecordingAction.UpdateAmplitude(amp))
                kotlinx.coroutines.delay(100)
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun cancelAmplitudeJob() {
        amplitudeJob?.cancel()
        amplitudeJob = null
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        cancelAmplitudeJob()
        // The recorder is cancelled only if it is still recording when the ViewModel is destroyed.
        if (audioRecorder.isRecording()) audioRecorder.cancel()
    }

    companion object {
        fun viewModelFactory(context: Context): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return if (modelClass.isAssignableFrom(VoiceRecordingViewModel::class.java)) {
                        // A new TranscribeAudioUseCase is created for each ViewModel. Any other
                        // requested class throws.
                        VoiceRecordingViewModel(context, TranscribeAudioUseCase()) as T
                    } else {
                        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                    }
                }
            }
        }
    }
}
