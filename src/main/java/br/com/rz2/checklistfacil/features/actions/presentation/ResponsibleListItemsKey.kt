/*
 * Turns a list index into a key by applying key to the element stored at that index.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

class ResponsibleListItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
