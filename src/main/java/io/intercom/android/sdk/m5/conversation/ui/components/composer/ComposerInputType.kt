/*
 * Models the composer's input mode: typed text, or a voice note carrying its state.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

internal sealed interface ComposerInputType {

    data object Text : ComposerInputType

    data class VoiceNotes(
        val state: VoiceNotesState,
    ) : ComposerInputType
}
