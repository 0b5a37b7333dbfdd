package app.voicerecorder

import data.remote.audio.AudioTranscriptionRemoteRepository
import java.io.File

/**
 * Caso de uso para transcrever um arquivo de áudio.
 */
class TranscribeAudioUseCase(
    private val repository: AudioTranscriptionRemoteRepository = AudioTranscriptionRemoteRepository()
) {
    /**
     * Passes the repository's Result through unchanged; no checks on the file here.
     */
    suspend operator fun invoke(audioFile: File): Result<String> =
        repository.transcribe(audioFile)
}
