package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Product

private class ProductNameItem(private val product: Product) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The label text comes from a string resource and is upper-cased; the value is the product
        // name unchanged.
        ProductDetailItem(
            label = stringResource(R.string.product_name).uppercase(),
            value = product.name
        )
    }
}
