/*
 * Turns a per-item contentType function into a lookup by position, returning
 * contentType(items[index]) for the given index.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import kotlin.jvm.internal.Lambda

class ActionsListBodyItemsInlined3(private val contentType: (Any?) -> Any?,
                                   private val items: List<ActionUiListItem>) :
    Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws from the list access before contentType runs.
        return contentType(items[index])
    }
}
