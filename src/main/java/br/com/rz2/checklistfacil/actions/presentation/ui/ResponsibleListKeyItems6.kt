/*
 * Looks up the item at an index and returns its non-null key from key, so the index must fall
 * within the list.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

class ResponsibleListKeyItems6(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
 }
