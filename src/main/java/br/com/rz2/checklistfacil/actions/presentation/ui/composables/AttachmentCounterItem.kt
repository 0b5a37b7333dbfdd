/*
 * Exposes the attachment counter as a lazy-list item by forwarding the count and click callback
 * unchanged to AttachCounterLink.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.AttachmentCounterItem(
    attachmentCount: Int,
    onAttachmentClick: () -> Unit
) {
    AttachCounterLink(
        attachCount = attachmentCount,
        onClick = onAttachmentClick
    )
}
