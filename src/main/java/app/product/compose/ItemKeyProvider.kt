/*
 * Maps a lazy-list index to an item key by passing the index and the option at that index to
 * keySelector. Keys must be unique within the list.
 */
package app.product.compose

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

class ItemKeyProvider(
    private val keySelector: (Int, CatalogFieldOptionRequest) -> Any,
    private val options: List<CatalogFieldOptionRequest>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(index, options[index])
}
