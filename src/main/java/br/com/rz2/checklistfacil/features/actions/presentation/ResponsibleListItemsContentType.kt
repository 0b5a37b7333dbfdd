/*
 * Turns a list index into a content type by applying contentType to the element at that index.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

class ResponsibleListItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
