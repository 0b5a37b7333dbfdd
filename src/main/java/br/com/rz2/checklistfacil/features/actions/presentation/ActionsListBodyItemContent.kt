/*
 * Draws one lazy-list row by looking up the element at a position and rendering it as an
 * ActionListItem, passing both Long callbacks through.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import br.com.rz2.checklistfacil.features.actions.domain.models.ActionUiListItem

private class ActionsListBodyItemContent(
  private val items: List<Any>,
  private val onActionItemClick: (Long) -> Unit,
  private val onDeleteClick: (Long) -> Unit,
) {
  @Composable
  fun Content(
    scope: LazyItemScope,
    index: Int,
  ) {
    // An index outside the list's bounds throws here.
    val item = items[index]
    // Throws ClassCastException if the element is not an ActionUiListItem; after this line the
    // compiler treats item as that type.
    item as ActionUiListItem
    ActionListItem(item, onActionItemClick, onDeleteClick)
  }
}
