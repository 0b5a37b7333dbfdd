/*
 * Click handler for one option that reports the option's id first and then runs the after-select
 * callback, in that order.
 */
package app.product.compose

import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

class OptionClickAction(
    private val onOptionSelected: (Int) -> Unit,
    private val request: CatalogFieldOptionRequest,
    private val onAfterSelect: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOptionSelected.invoke(request.id)
        onAfterSelect()
    }
}
