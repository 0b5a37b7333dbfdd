/*
 * Delete callback that ignores the product id and does nothing.
 */
package br.com.rz2.checklistfacil.bottomsheets

private object PreviewOnDeleteClicked : (Int) -> Unit {
    override fun invoke(productId: Int) = Unit
}
