/*
 * Holds an attachment count and a click callback, and when invoked inside a lazy list item
 * composes AttachCounterLink with both values passed through unchanged.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AttachmentCounterContent(
    private val attachmentCount: Int,
    private val onAttachmentClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        AttachCounterLink(
            count = attachmentCount,
            onClick = onAttachmentClick
        )
    }
}
