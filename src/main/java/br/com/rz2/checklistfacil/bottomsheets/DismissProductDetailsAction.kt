package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.runtime.MutableState
import br.com.rz2.checklistfacil.entity.Product

/**
 * Back or dismiss handler that closes one layer at a time.
 */
private class DismissProductDetailsAction(
    private val showProductDetails: MutableState<Boolean>,
    private val producDetail: MutableState<Product?>,
    private val isSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Leave the details view first; only close the sheet from the list view
        if (showProductDetails.value) {
            showProductDetails.value = false
            producDetail.value = null
        } else {
            isSheetOpen.value = false
        }
    }
}
