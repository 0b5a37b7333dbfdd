package br.com.rz2.checklistfacil.bottomsheets

import br.com.rz2.checklistfacil.entity.ProductCustomField

// Resolves the content type of the product custom field at the given index.
class ProductDetailsContentTypeLambda(val contentType: Function1<ProductCustomField, Any?>, val items: List<ProductCustomField>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must be within items; the returned type may be null, which leaves the item
        // untyped.
        return contentType.invoke(items[index])
    }
}
