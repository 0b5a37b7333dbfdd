/*
 * For a given index, looks up that entry of items and returns whatever contentType yields for it,
 * so indexes must stay within the list.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

class ResponsibleListContentType7(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
 }
