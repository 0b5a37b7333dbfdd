/*
 * Composable lazy-list row that shows the product's barcode under an upper-cased barcode label,
 * through the shared ProductDetailItem layout.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Product

private class ProductBarcodeItem(private val product: Product) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Must run with a LazyItemScope receiver, so only inside a lazy list item.
        ProductDetailItem(
            label = stringResource(R.string.product_barcode).uppercase(),
            value = product.barcode
        )
    }
}
