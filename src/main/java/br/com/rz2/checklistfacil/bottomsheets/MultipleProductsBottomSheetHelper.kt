/*
 * Lets a view-based screen show the Compose product sheet by filling a given ComposeView with it,
 * wrapped in the app theme.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.ui.platform.ComposeView
import br.com.rz2.checklistfacil.entity.Product
import app.ui.theme.ChecklistFacilTheme

object MultipleProductsBottomSheetHelper {
    /**
     * JvmStatic lets Java callers invoke this as a plain static method on the object.
     */
    @JvmStatic
    fun attachMultipleProductsBottomSheet(
        composeView: ComposeView,
        products: List<Product>,
        isBlockedToDelete: Boolean,
        onDeleteClicked: (Int) -> Unit
    ) {
        composeView.setContent {
            ChecklistFacilTheme {
                MultipleProductsBottomSheet(
                    products = products,
                    isBlockedToDelete = isBlockedToDelete,
                    onDeleteClicked = onDeleteClicked
                )
            }
        }
    }
}
