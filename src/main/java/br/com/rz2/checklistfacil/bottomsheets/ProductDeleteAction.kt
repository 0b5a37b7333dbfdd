/*
 * Deletes one product from the details view. It reports the id outward, returns to the list view,
 * drops the product from the shared observable list and clears the selected detail. It closes the
 * sheet when no products remain.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import br.com.rz2.checklistfacil.entity.Product

private class ProductDeleteAction(
    private val onDeleteClicked: (Int) -> Unit,
    private val product: Product,
    private val productsState: SnapshotStateList<Product>,
    private val showProductDetails: MutableState<Boolean>,
    private val producDetail: MutableState<Product?>,
    private val isSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onDeleteClicked(product.id.toInt())
        showProductDetails.value = false
        // List.remove drops only the first element equal to product.
        productsState.remove(product)
        producDetail.value = null
        if (productsState.isEmpty()) {
            isSheetOpen.value = false
        }
    }
}
