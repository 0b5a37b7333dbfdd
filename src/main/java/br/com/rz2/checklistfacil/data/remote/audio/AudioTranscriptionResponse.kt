/*
 * Holds transcribed text, and the annotation has Moshi generate a JSON adapter for it.
 */
package br.com.rz2.checklistfacil.data.remote.audio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioTranscriptionResponse(
    val transcribedText: String
)
