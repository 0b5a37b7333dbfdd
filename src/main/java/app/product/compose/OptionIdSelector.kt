/*
 * Key selector that ignores the index and returns the option's id as its lazy-list key.
 */
package app.product.compose

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

object OptionIdSelector : (Int, CatalogFieldOptionRequest) -> Any {
    override fun invoke(index: Int, option: CatalogFieldOptionRequest): Any = option.id
}
