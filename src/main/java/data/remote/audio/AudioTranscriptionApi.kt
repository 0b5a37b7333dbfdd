/*
 * Retrofit contract that sends one audio part as a multipart POST to audio-transcriptions and
 * returns the parsed transcription response.
 */
package data.remote.audio

import br.com.rz2.checklistfacil.data.remote.audio.AudioTranscriptionResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AudioTranscriptionApi {
    @Multipart
    @POST("audio-transcriptions")
    suspend fun transcribe(
        @Part audio: MultipartBody.Part
    ): AudioTranscriptionResponse
}
