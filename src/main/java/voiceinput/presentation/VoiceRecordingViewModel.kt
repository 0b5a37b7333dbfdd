/*
 * Drives a voice-answer dialog as a state machine over RecordingStage, moving from IDLE through
 * RECORDING and PROCESSING to RESULT. UI actions arrive in onEvent and are routed to private
 * handlers, which update the shared state with setState and send one-off events to the screen with
 * sendAction. Starting a recording checks permission and connectivity, then starts the
 * AudioRecorder and two coroutines, a one-second timer and a 100 ms amplitude poll, which post
 * actions back while the stage stays RECORDING. Stopping hands the file to TranscribeAudioUseCase,
 * and submitAnswer passes the file and transcribed text on as RecordingCompleted.
 */
package voiceinput.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.voicerecorder.AudioRecorder
import app.voicerecorder.TranscribeAudioUseCase
import br.com.rz2.checklistfacil.common.viewmodels.MVIViewModel
import logging.AppLogger
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location3.ConnectivityChecker

class VoiceRecordingViewModel(
    context: Context,
    private val transcribeAudioUseCase: TranscribeAudioUseCase
) : MVIViewModel<VoiceRecordingState, VoiceRecordingEvent, VoiceRecordingAction>(VoiceRecordingState()) {

    /**
     * Writes maxDurationSeconds, the limit that startRecording passes to the recorder and that
     * advanceQuestion compares each tick against.
     */
    fun updateElapsedSeconds(seconds: Int) {
        setState { copy(maxDurationSeconds = seconds) }
    }

    private var timerJob: Job? = null
    private val audioRecorder = AudioRecorder(context)
    private var amplitudeJob: Job? = null
    /**
     * One id per ViewModel instance, attached to every log record so all actions of one dialog can
     * be grouped.
     */
    private val flowUuid = UUID.randomUUID().toString()

    init {
        // Логируем показ диалога один раз, когда есть сеть и разрешение
        viewModelScope.launch {
            // The flag lives inside this coroutine, so dialog_view is logged at most once per
            // instance even though collection runs for the whole viewModelScope.
            var shown = false
            state.collect { s ->
                if (!shown && s.isConnected && s.hasPermission) {
                    shown = true
                    logAction("dialog_view")
                }
            }
        }
    }

    override suspend fun onEvent(event: VoiceRecordingAction) {
        when (event) {
            is VoiceRecordingAction.SendRecording -> submitAnswer()
            is VoiceRecordingAction.StartRecording -> startRecording()
            is VoiceRecordingAction.StopRecording -> finishRecording()
            is VoiceRecordingAction.CancelRecording -> cancelRecording()
            is VoiceRecordingAction.RetryRecording -> retryRecording()
            is VoiceRecordingAction.QuestionFinished -> advanceQuestion()
            is VoiceRecordingAction.PermissionGranted -> updatePermission() // обновляем состояние
            is VoiceRecordingAction.PermissionDenied -> showPermissionDialog()
            is VoiceRecordingAction.ConnectionRestored, is VoiceRecordingAction.ConnectionLost -> onPermissionResult()
            is VoiceRecordingAction.UpdateAnalyzedText -> updateResult(event.text)
            is VoiceRecordingAction.UpdateAmplitude -> updateAmplitude(event.amplitude)
        }
    }

    private fun startRecording() {
        // Without permission the screen is asked, through RetryRequested, to handle it, and
        // nothing is recorded.
        if (!state.value.hasPermission) {
            sendAction(VoiceRecordingEvent.RetryRequested)
            return
        }
        // Дополнительно проверяем сеть перед записью
        val connected = ConnectivityChecker.isConnected()
        setState { copy(isConnected = connected) }
        if (!connected) {
            sendAction(VoiceRecordingEvent.SendRequested) // покажем диалог с просьбой включить сеть
            return

        }

        // A null file means the recorder could not start; the screen then gets
        // StartRecordingRequested and the state is left unchanged.
        val file = audioRecorder.startRecording(state.value.maxDurationSeconds)
        if (file != null) {
            // ВАЖНО: сохраняем файл в состоянии сразу же
            setState {
                copy(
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
            sendAction(VoiceRecordingEvent.StartRecordingRequested)
        }
    }

    private fun updatePermission() {
        val connected = ConnectivityChecker.isConnected()
        setState { copy(hasPermission = true, isConnected = connected) }
        if (!connected) {
            sendAction(VoiceRecordingEvent.SendRequested)
        }
    }

    private fun showPermissionDialog() {
        setState { copy(hasPermission = false) }
    }

    /**
     * Runs on both ConnectionRestored and ConnectionLost: any recording in progress is discarded
     * and the dialog goes back to IDLE, keeping only the fresh connectivity flag.
     */
    private fun onPermissionResult() {
        val connected = ConnectivityChecker.isConnected()
        cancelTimer()
        cancelAmplitudeJob()
        if (audioRecorder.isRecording()) audioRecorder.discardRecording()
        resetToIdle()
        setState { copy(isConnected = connected) }
    }

    /**
     * Each timer tick lands here. With maxDurationSeconds = 60, ticks raise recordingTimeSeconds
     * from 0 to 60, and the next tick, seeing 60 >= 60, finishes the recording.
     */
    private fun advanceQuestion() {
        val current = state.value.recordingTimeSeconds
        if (current >= state.value.maxDurationSeconds) {
            finishRecording()
        } else {
            setState { copy(recordingTimeSeconds = current + 1) }
        }
    }

    private fun retryRecording() {
        logAction("try_again")
        resetToIdle()
    }

    private fun updateResult(text: String) {
        setState { copy(analyzedText = text) }
    }

    private fun updateAmplitude(amp: Int) {
        setState { copy(audioAmplitude = amp) }
    }

    /**
     * Both jobs are cancelled before the recorder is stopped, so no tick or amplitude poll runs
     * against a stopped recorder. A null or missing file sends StartRecordingRequested and returns
     * to IDLE.
     */
    private fun finishRecording() {
        cancelTimer()
        cancelAmplitudeJob()
        // Получаем записанный файл
        val file = audioRecorder.stopRecording()
        if (file != null && file.exists()) {
            setState { copy(stage = RecordingStage.PROCESSING, audioFile = file) }
            processAudio(file)
        } else {
            sendAction(VoiceRecordingEvent.StartRecordingRequested)
            resetToIdle()
        }
    }

    private fun submitAnswer() {
        val s = state.value
        val file = s.audioFile
        val text = s.analyzedText
        // RecordingCompleted is sent only when both a file and a transcription exist; the reset
        // below runs either way.
        if (file != null && text != null) {
            logAction("confirm")
            sendAction(VoiceRecordingEvent.RecordingCompleted(file, text))
        }
        resetToIdle()
    }

    private fun cancelRecording() {
        cancelTimer()
        cancelAmplitudeJob()
        audioRecorder.discardRecording()
        sendAction(VoiceRecordingEvent.CloseRequested)
        resetToIdle()
    }

    /**
     * Transcription runs in viewModelScope, so clearing the ViewModel cancels it. Success moves
     * the stage to RESULT with the text; failure only emits StartRecordingRequested.
     */
    private fun processAudio(file: File) {
        viewModelScope.launch {
            val result = transcribeAudioUseCase(file)
            result.onSuccess { text ->
                setState { copy(stage = RecordingStage.RESULT, analyzedText = text) }
            }
            result.onFailure {
                sendAction(VoiceRecordingEvent.StartRecordingRequested)
            }
        }
    }

    private fun logAction(action: String) {
        AppLogger.log("VoiceInputAnswer", mapOf("action" to action, "flow_uuid" to flowUuid))
    }

    /**
     * Builds a fresh state rather than copying, so the audio file, text, elapsed time and
     * amplitude fall back to the constructor defaults, while the limit, permission and
     * connectivity carry over.
     */
    private fun resetToIdle() {
        setState {
            VoiceRecordingState(
                stage = RecordingStage.IDLE,
                maxDurationSeconds = maxDurationSeconds,
                hasPermission = hasPermission,
                isConnected = isConnected
            )
        }
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // The loop ends once the stage leaves RECORDING or the job is cancelled, so a finished
            // or reset recording stops ticking.
            while (isActive && state.value.stage == RecordingStage.RECORDING) {
                kotlinx.coroutines.delay(1000)
                sendEvent(VoiceRecordingAction.QuestionFinished)
            }
        }
    }

    private fun startAmplitudeMonitoring() {
        amplitudeJob?.cancel()
        amplitudeJob = viewModelScope.launch {
            // Polls about ten times a second. Each reading goes through UpdateAmplitude into the
            // state.
            while (isActive && state.value.stage == RecordingStage.RECORDING) {
                val amp = audioRecorder.getAmplitude()
                sendEvent(VoiceRecordingAction.UpdateAmplitude(amp))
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

    /**
     * A recording still running when the ViewModel is cleared is discarded rather than stopped.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        cancelAmplitudeJob()
        if (audioRecorder.isRecording()) audioRecorder.discardRecording()
    }

    companion object {
        fun viewModelFactory(context: Context): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Only this ViewModel class is supported, built with a new
                    // TranscribeAudioUseCase each time; any other class throws
                    // IllegalArgumentException.
                    return if (modelClass.isAssignableFrom(VoiceRecordingViewModel::class.java)) {
                        VoiceRecordingViewModel(context, TranscribeAudioUseCase()) as T
                    } else {
                        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                    }
                }
            }
        }
    }
}
