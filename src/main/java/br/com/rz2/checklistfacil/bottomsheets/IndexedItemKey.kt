/*
 * Turns a list index into the key of the item there.
 */
package br.com.rz2.checklistfacil.bottomsheets

private class IndexedItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
