package br.com.rz2.checklistfacil.bottomsheets

import br.com.rz2.checklistfacil.entity.ProductCustomField

// Resolves the list key of the product custom field at the given index.
class ProductDetailsKeyLambda(val key: Function1<ProductCustomField, Any>, val items: List<ProductCustomField>): Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // The index comes from the list and must be within items; an out-of-range index throws
        // rather than returning a key.
        return key.invoke(items[index])
    }
}
