/*
 * Fills a lazy list with one row per option. The count is options.size, each key is the option's
 * id through ItemKeyProvider and OptionIdSelector, and a single IndexedItemComposable draws every
 * row.
 */
package app.product.compose

import androidx.compose.foundation.lazy.LazyListScope
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

class LazyOptionsBuilder(
    private val options: List<CatalogFieldOptionRequest>,
    private val onOptionSelected: (Int) -> Unit,
    private val onAfterSelect: () -> Unit,
    private val selectedId: Int?
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val itemComposable = IndexedItemComposable(options, onOptionSelected, onAfterSelect, selectedId)
        // Because keys are option ids, two options with the same id would give duplicate keys,
        // which the lazy list rejects.
        lazyColumn.items(count = options.size, key = ItemKeyProvider(OptionIdSelector, options), contentType = ItemContentTypeProvider(options)) { index -> itemComposable.drawItem(this, index) }
    }
}
