/*
 * Uploads an audio file for transcription and returns the transcribed text, or the caught error,
 * as a Result. The API is obtained through apiProvider on each call. By default that is a Retrofit
 * service at the tenant's app URL, and a caller can pass another provider.
 */
package data.remote.audio

import android.util.Log
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import app.network.ai.RetrofitProvider
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AudioTranscriptionRemoteRepository(
    private val apiProvider: () -> AudioTranscriptionApi = {
        RetrofitProvider().createService(
            baseUrl = TenantUrlResolver.getAppV2Url(),
            service = AudioTranscriptionApi::class.java
        )
    }
) {

    suspend fun transcribe(audioFile: File): Result<String> {
        // runCatching also catches errors from building the API and the request, not only from the
        // HTTP call; every failure is logged, then returned.
        return runCatching {
            val api = apiProvider()
            val requestBody = audioFile.asRequestBody("audio/mp4".toMediaTypeOrNull())
            // The file is sent under form field "audio" with its own file name and media type
            // audio/mp4.
            val audio = MultipartBody.Part.createFormData("audio", audioFile.name, requestBody)

            api.transcribe(audio).transcribedText
        }.onFailure {
            Log.e("AudioTranscriptionRemoteRepository", it.message, it)
        }
    }
}
