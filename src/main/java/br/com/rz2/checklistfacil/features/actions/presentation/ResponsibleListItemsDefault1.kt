/*
 * Function that returns null for every input and ignores its argument.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

object ResponsibleListItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
