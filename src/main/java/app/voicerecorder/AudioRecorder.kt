package app.voicerecorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import java.io.IOException

/**
 * Gravador de áudio que usa MediaRecorder.
 *
 * Para Android 12+, cria o MediaRecorder com o Context; senão usa o construtor padrão.
 *
 * Grava em formato MPEG-4 com codec AAC, 44.1kHz.
 */
class AudioRecorder(private val context: Context) {

    private var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var isRecording = false

    private fun createOutputFile(): File {
        // The millisecond timestamp keeps each recording's name distinct in the cache directory.
        val fileName = "voice_recording_${System.currentTimeMillis()}.mp4"
        val outputDir = File(context.cacheDir, "voice_recordings")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        return File(outputDir, fileName)
    }

    /**
     * Inicia a gravação de áudio.
     *
     * @param maxDurationSeconds Duração máxima da gravação em segundos.
     * @return O [File] onde o áudio está sendo gravado, ou null se falhar.
     */
    fun startRecording(maxDurationSeconds: Int): File? {
        try {
            val file = createOutputFile()
            // Stored before the recorder exists so releaseRecorder also clears it if setup fails.
            outputFile = file

            // Cria MediaRecorder
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }

            // MediaRecorder needs this order: source, then format, then encoder and settings, then
            // prepare before start; out of order it throws IllegalStateException.
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                // Seconds to milliseconds, e.g. 60 becomes 60000.
                setMaxDuration(maxDurationSeconds * 1000)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }

            mediaRecorder = recorder
            isRecording = true
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            releaseRecorder()
            return null
        }
    }

    /**
     * Para a gravação atual.
     *
     * @return O [File] com a gravação concluída, ou null se houve erro.
     */
    fun stopRecording(): File? {
        var resultFile: File? = null
        try {
            if (isRecording) {
                mediaRecorder?.apply {
                    stop()
                }
                isRecording = false
            }
            // Read before releaseRecorder, which clears outputFile.
            resultFile = outputFile
            releaseRecorder()
        } catch (e: RuntimeException) {
            // If stop throws, resultFile is still null, so the caller gets no file.
            e.printStackTrace()
            releaseRecorder()
        }
        return resultFile
    }

    /**
     * Retorna a amplitude de áudio atual para visualização da onda sonora.
     *
     * @return Um valor inteiro representando a amplitude máxima capturada.
     */
    fun getAmplitude(): Int {
        return try {
            if (isRecording && mediaRecorder != null) {
                // maxAmplitude is the peak since the previous call, so polling gives per-interval
                // peaks.
                mediaRecorder?.maxAmplitude ?: 0
            } else {
                0
            }
        } catch (e: IllegalStateException) {
            0
        }
    }

    /**
     * Descarta a gravação atual sem retornar o arquivo.
     */
    fun discardRecording() {
        try {
            if (isRecording) {
                mediaRecorder?.apply {
                    stop()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            // Deleted before releaseRecorder nulls the reference; runs even if stop failed.
            outputFile?.delete()
            releaseRecorder()
        }
    }

    /**
     * Retorna se está gravando.
     */
    fun isRecording(): Boolean = isRecording

    private fun releaseRecorder() {
        try {
            mediaRecorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if release throws, so the next startRecording begins from a clean state.
            mediaRecorder = null
            outputFile = null
            isRecording = false
        }
    }
}
