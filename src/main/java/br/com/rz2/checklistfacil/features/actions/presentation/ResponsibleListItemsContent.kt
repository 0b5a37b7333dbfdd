/*
 * Renders the lazy-list row at a given index and marks it selected when its id equals the chosen
 * responsible id.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem

class ResponsibleListItemsContent(
    private val items: List<ResponsibleUiItem>,
    private val selectedResponsibleId: Long,
    private val onClick: (Long?, String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException unless index is in 0 until items.size, so callers must
        // pass indexes within that range.
        val item = items[index]
        // The copy overwrites selected, so any flag already stored on the item is ignored; for
        // example, id 7 with selectedResponsibleId 7 renders as selected.
        ResponsibleListItem(
            item.copy(selected = item.id == selectedResponsibleId),
            onClick
        )
    }
}
