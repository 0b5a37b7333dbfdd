/*
 * Turns a per-item key function into a per-index one by applying key to items[index]. An
 * out-of-range index throws.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import kotlin.jvm.internal.Lambda

class ActionsListBodyItemsKeyLookup(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key.invoke(items.`get`(index))
}
