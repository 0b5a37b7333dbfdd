/*
 * Fills a lazy column with one ProductItem per product in the observable list and wires each
 * item's callbacks to the shared sheet state. Tapping info stores that product in producDetail and
 * turns showProductDetails on, so the sheet switches from the list to the details view. Deleting
 * reports the id, removes the product from the list and may close the sheet through isSheetOpen.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import br.com.rz2.checklistfacil.entity.Product

private class ProductListContent(
    private val productsState: SnapshotStateList<Product>,
    private val isBlockedToDelete: Boolean,
    private val onDeleteClicked: (Int) -> Unit,
    private val producDetail: MutableState<Product?>,
    private val showProductDetails: MutableState<Boolean>,
    private val isSheetOpen: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is read from productsState here. In the delete callback, removeIf drops
        // every product whose converted id equals productId, not only the tapped one.
        lazyColumn.items(
            count = productsState.size,
            itemContent = { position ->
                val product = productsState[position]
                ProductItem(
                    product = product,
                    isBlockedToDelete = isBlockedToDelete,
                    onInfoClicked = { productRef ->
                        producDetail.value = productRef
                        showProductDetails.value = true
                    },
                    onDeleteClicked = { productId ->
                        onDeleteClicked.invoke(productId)
                        productsState.removeIf { it.id.toInt() == productId }
                        // Close the sheet once the last product is gone
                        if (productsState.isEmpty()) {
                            isSheetOpen.value = false
                        }
                    }
                )
            }
        )
    }
}
