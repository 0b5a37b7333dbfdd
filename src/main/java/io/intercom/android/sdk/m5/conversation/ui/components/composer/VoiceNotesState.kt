/*
 * Distinguishes the recording, transcribing and failed stages of a voice note.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

/** UI state for voice-note UI **/
internal sealed interface VoiceNotesState {
    data object Recording : VoiceNotesState
    data object Transcribing : VoiceNotesState
    /**
     * Only the failed stage carries data, a message string.
     */
    data class Failed(val message: String) : VoiceNotesState
}
