/*
 * Content-type function that returns null for every item.
 */
package br.com.rz2.checklistfacil.bottomsheets

private object DefaultContentType : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
