/*
 * Gives the lazy list a content type per index. It reads options[index], so a bad index throws,
 * and it then returns null.
 */
package app.product.compose

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

class ItemContentTypeProvider(private val options: List<CatalogFieldOptionRequest>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        options[index]
        return null
    }
}
